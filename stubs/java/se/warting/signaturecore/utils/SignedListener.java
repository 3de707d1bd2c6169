// Stands in for se.warting.signaturecore.utils.SignedListener (signature-core 0.1.4): the served AAR carries Kotlin 2.2
// metadata that the project's Kotlin 2.0 cannot read, and signature-core's POM imports a BOM no registry here serves.
package se.warting.signaturecore.utils;

/** Told when the user starts, continues, finishes or clears a signature on a SignaturePad. */
public interface SignedListener {
    void onStartSigning();

    void onSigning();

    void onSigned();

    void onClear();
}
