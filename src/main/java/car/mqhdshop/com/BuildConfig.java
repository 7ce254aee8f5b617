package car.mqhdshop.com;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "car.mqhdshop.com";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 388;
  public static final String VERSION_NAME = "3.8.8";
  public static final String OAK = "05c9677c5a539caddc5bd3bf90468678c";
  public static final String UTSVersion = "34303942394441";
}
