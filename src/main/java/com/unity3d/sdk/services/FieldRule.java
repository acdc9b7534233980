package com.unity3d.sdk.services;

/**
 * A field's rule in the codec's schema: required, optional (CDb) or repeated (DDb).
 */
public enum FieldRule {
    /**
     * Each field of the schema carries exactly one of these three rules.
     */
    required,
    CDb,
    DDb
}
