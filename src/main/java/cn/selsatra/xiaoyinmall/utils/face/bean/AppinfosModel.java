/*
 * Holder of device and app info with setters only. Gson writes its four fields by name, for
 * example {"deviceId":"86001","phoneOs":"android",...}, so renaming a field changes the JSON.
 */
package cn.selsatra.xiaoyinmall.utils.face.bean;

public class AppinfosModel {
    private String deviceId;
    private String phoneOs;
    private String version;
    private String versionName;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPhoneOs(String phoneOs) {
        this.phoneOs = phoneOs;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
