/*
 * Injection contract for CustomFragment; DaggerCustomComponent implements it and fills the
 * fragment's fields.
 */
package com.ellaria.gechuan.passenger.module.custom;

public interface CustomComponent {

  void inject(CustomFragment fragment);

}
