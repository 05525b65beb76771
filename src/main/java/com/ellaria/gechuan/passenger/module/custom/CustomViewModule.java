/*
 * Holds the CustomView given at construction and returns it from getView for the provide-view
 * factory.
 */
package com.ellaria.gechuan.passenger.module.custom;

public class CustomViewModule {

  private CustomView view;

  public CustomViewModule(CustomView view) {
    this.view = view;
  }

  CustomView getView() {
    return view;
  }

}
