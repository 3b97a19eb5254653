/*
 * Groups a request id, a PlayAuth string and a VideoMeta object behind plain accessors. Unlike
 * several other model classes, it does not implement Serializable.
 */
package cn.com.melbemex.Model;

public class PlayAuthInfo {
	private String RequestId;
	private cn.com.melbemex.Model.VideoMeta VideoMeta;

	public String getRequestId() {
		return RequestId;
	}

	public void setRequestId(String requestId) {
		RequestId = requestId;
	}

	public cn.com.melbemex.Model.VideoMeta getVideoMeta() {
		return VideoMeta;
	}

	public void setVideoMeta(cn.com.melbemex.Model.VideoMeta videoMeta) {
		VideoMeta = videoMeta;
	}

	public String getPlayAuth() {
		return PlayAuth;
	}

	public void setPlayAuth(String playAuth) {
		PlayAuth = playAuth;
	}

	private String PlayAuth;
}
