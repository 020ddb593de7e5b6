package uts.sdk.modules.zcUdp;

public final class R {
    private R() {}
}
