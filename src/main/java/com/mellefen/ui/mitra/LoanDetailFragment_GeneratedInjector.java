/*
 * Declares the single method through which an injector fills a LoanDetailFragment.
 */
package com.mellefen.ui.mitra;

public interface LoanDetailFragment_GeneratedInjector {
    void injectLoanDetailFragment(LoanDetailFragment loanDetailFragment);
}
