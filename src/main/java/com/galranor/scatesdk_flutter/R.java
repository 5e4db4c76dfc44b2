package com.galranor.scatesdk_flutter;

public final class R {
    private R() {
    }

}
