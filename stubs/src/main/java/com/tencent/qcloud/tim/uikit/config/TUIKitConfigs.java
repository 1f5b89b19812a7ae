// Stand-in for TUIKit's TUIKitConfigs (com.tencent.qcloud.tim.uikit.config.TUIKitConfigs); the IM UI
// kit is not available here. The one shared configuration and its general part.
package com.tencent.qcloud.tim.uikit.config;

public class TUIKitConfigs {

    private static final TUIKitConfigs configs = new TUIKitConfigs();

    private final GeneralConfig generalConfig = new GeneralConfig();

    public static TUIKitConfigs getConfigs() {
        return configs;
    }

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }
}
