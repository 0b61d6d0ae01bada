// Stand-in for the scan result class of a QR scanner library (com.scanner.core).
package com.scanner.core;

public class ScanResult {

    private final String text;

    public ScanResult(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return "ScanResult{" + text + "}";
    }
}
