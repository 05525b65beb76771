/*
 * Declares the one entry point that gives a FeedbackFragment its dependencies.
 */
package com.ellaria.gechuan.passenger.module.custom.feedback;

public interface FeedbackComponent {
  void injectFragment(FeedbackFragment fragment);
}
