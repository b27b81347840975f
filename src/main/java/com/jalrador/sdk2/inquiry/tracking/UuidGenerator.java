package com.jalrador.sdk2.inquiry.tracking;

import java.util.UUID;

public abstract class UuidGenerator {
    // The argument is not used; a fresh random UUID is returned every time.
    public static String randomUuid(String value) {
       // Gives a version 4 UUID in 36-character form: hex groups of 8-4-4-4-12 digits joined by
       // hyphens.
       String randomUuid = UUID.randomUUID().toString();
       randomUuid.getClass();
       return randomUuid;
    }
}
