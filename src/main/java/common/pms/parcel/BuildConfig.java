package common.pms.parcel;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "common.pms.parcel";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 15;
    public static final String VERSION_NAME = "8.0";
}
