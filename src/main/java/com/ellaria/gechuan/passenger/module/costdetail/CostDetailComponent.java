/*
 * Declares the one injection entry point that fills a CostDetailFragment's dependencies.
 */
package com.ellaria.gechuan.passenger.module.costdetail;

public interface CostDetailComponent {
    void inject(CostDetailFragment fragment);
}
