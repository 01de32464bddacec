/*
 * Hook that Hilt_FAQActivity.inject casts its generated component to and calls once.
 */
package com.oblavel.bitbak2024.app.ui.faq;

public interface FAQInjector {

    void inject();

}
