/*
 * Supplies the InvoiceView stored in an InvoiceModule. Each get fails with a NullPointerException
 * if the module holds null, for example when the module was constructed with a null view.
 */
package com.ellaria.gechuan.passenger.module.invoice;

import dagger.internal.Factory;

public final class InvoiceModule_ProvideViewFactory implements Factory<InvoiceView> {
  private final InvoiceModule module;

  public InvoiceModule_ProvideViewFactory(InvoiceModule module) {
    this.module = module;
  }

  public static Factory<InvoiceView> create(InvoiceModule module) {
    return new InvoiceModule_ProvideViewFactory(module);
  }

  @Override
  public InvoiceView get() {
    InvoiceView provided = module.getView();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
