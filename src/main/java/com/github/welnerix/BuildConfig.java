package com.github.welnerix;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.github.welnerix";
  public static final String EXECUTE_TARGET = "SCEGame";
  public static final String COMMAND_LINE = "-server=game-server.example,-lang=en_US,-wx_lobby=app_android,-env=game,-game=promotion2,-SDK=Taptap,taptap_client_id=YOUR_TAPTAP_CLIENT_ID,taptap_client_token=YOUR_TAPTAP_CLIENT_TOKEN,taptap_server_url=https://tap-api.example,-token_verification";
  public static final Boolean TOKEN_VERIFICATION = true;
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "28";
  public static final String BUILD_TYPE = "release";
  public static final int BINARY_VERSION = 28;
}
