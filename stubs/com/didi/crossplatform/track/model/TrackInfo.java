/*
 * Stand-in for the cross-platform tracking SDK: what a tracker reports under (type, SDK version,
 * module, its version and resource).
 */
package com.didi.crossplatform.track.model;

public class TrackInfo {
    public String type;
    public String sdkVersion;
    public String moduleName;
    public String moduleVersion;
    public String resource;

    public void setType(String type) { this.type = type; }
    public String getType() { return type; }
    public void setSdkVersion(String sdkVersion) { this.sdkVersion = sdkVersion; }
    public String getSdkVersion() { return sdkVersion; }
    public void setModuleName(String moduleName) { this.moduleName = moduleName; }
    public String getModuleName() { return moduleName; }
    public void setModuleVersion(String moduleVersion) { this.moduleVersion = moduleVersion; }
    public String getModuleVersion() { return moduleVersion; }
    public void setResource(String resource) { this.resource = resource; }
    public String getResource() { return resource; }
}
