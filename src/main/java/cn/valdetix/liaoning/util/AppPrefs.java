/*
 * Wraps one named SharedPreferences file with a typed getter and setter per stored value: startup
 * ad, background colour, push settings, message count, login and user data, device identifiers and
 * location. Every setter writes through one shared editor and commits at once. Each value lives
 * under a fixed, case-sensitive key string, and several keys differ from the method names.
 * Renaming a key would make earlier stored values unreadable.
 */
package cn.valdetix.liaoning.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {

	private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

	public AppPrefs(Context context, String name) {
		// Mode 0 is MODE_PRIVATE. The single editor made here is reused by every setter.
		prefs = context.getSharedPreferences(name, 0);
		editor = prefs.edit();
	}

    /**
     * 启动画面显示状态
     */
    public int getAdShowStatus(){
        // Returns 4 when nothing has been stored yet.
        return prefs.getInt("ADshow_status", 4);
    }

    public void setAdShowStatus(int status){
        editor.putInt("ADshow_status",status);
        // commit writes synchronously on the calling thread, and its boolean result is ignored;
        // every setter below follows the same pattern.
        editor.commit();
    }
    /**
     * 启动画面链接路径
     */
    public String getAdImageLink(){
        // Null when no link has been stored.
        return prefs.getString("ADImageLink", null);
    }

    public void setAdImageLink(String link){
        editor.putString("ADImageLink", link);
        editor.commit();
    }

    /**
     * 启动画面图片路径
     */
    public String getAdImage(){
        return prefs.getString("ADImage", null);
    }

    public void setAdImage(String link){
        editor.putString("ADImage", link);
        editor.commit();
    }

    /**
     * 应用背景颜色
     */
    public void setBgcolor(String link){
        // Stored under "Bgcolor", the same key getStartupData reads.
        editor.putString("Bgcolor", link);
        editor.commit();
    }

    /**
     * 启动数据（启动时获取的应用背景颜色），未获取时为null
     */
    public String getStartupData(){
        // Reads the value written by setBgcolor; null until then.
        return prefs.getString("Bgcolor", null);
    }

    /**
     * 首页弹窗链接
     */
    public String getPopLink(){
        // This class has no setter for the key, so without an outside write this returns the
        // literal "poplink".
        return prefs.getString("PopLink", "poplink");
    }

    /**
     * 推送注册id
     */
    public void setRegistrationId(String registrationId){
        editor.putString("RegistrationID", registrationId);
        editor.commit();
    }

    public String getRegistrationId(){
        return prefs.getString("RegistrationID", null);
    }


    /**
     * 应用推送业务类型
     */
    public void setPushType(int pushType){
        editor.putInt("push_type", pushType);
        editor.commit();
    }

    public int getPushType(){
        // Push type, link and link type all default to 0 when unset.
        return prefs.getInt("push_type", 0);
    }

    /**
     * 应用推送链接
     */
    public void setPushLink(int pushLink){
        editor.putInt("push_link", pushLink);
        editor.commit();
    }

    public int getPushLink(){
        return prefs.getInt("push_link", 0);
    }

    /**
     * 应用推送模式
     */
    public void setPushLinkType(int pushLinkType){
        editor.putInt("push_link_type", pushLinkType);
        editor.commit();
    }

    public int getPushLinkType(){
        return prefs.getInt("push_link_type", 0);
    }
    /**
     * 消息数量，最多保存99
     */
    public void setMsgNum(int MsgNum){
        // Clamps from above only: 150 is stored as 99, while negative values are stored unchanged.
        if (MsgNum > 99){
            editor.putInt("MsgNum", 99);
        } else {
            editor.putInt("MsgNum", MsgNum);
        }

        editor.commit();
    }

    public int getMsgNum(){
        return prefs.getInt("MsgNum", 0);
    }
    /**
     * 推送新闻标记
     */
    public void setNewsFlag(boolean NewsFlag){
        editor.putBoolean("NewsFlag", NewsFlag);
        editor.commit();
    }

    public boolean isNewsFlag(){
        // Defaults to false when never set, like isPayOk.
        return prefs.getBoolean("NewsFlag", false);
    }

    /**
     * 支付完成标记
     */
    public void setPayOk(boolean PayOk){
        editor.putBoolean("PayOk", PayOk);
        editor.commit();
    }

    public boolean isPayOk(){
        return prefs.getBoolean("PayOk", false);
    }

    /**
     * 登录类型标记
     */
    public void setLoginType(boolean LoginType){
        editor.putBoolean("logintype", LoginType);
        editor.commit();
    }

    public boolean isLoginType(){
        // Defaults to true, unlike the other boolean flags here.
        return prefs.getBoolean("logintype", true);
    }


        /**
         * 用户openid
         */
        public void setOpenid(String openid) {
            editor.putString("openid", openid);
            editor.commit();
        }

        public String getOpenid() {
            // Null until setOpenid stores a value.
            return prefs.getString("openid", null);
        }

    /**
     * open类型
     */
    public void setOpenType(String openType) {
        editor.putString("openType", openType);
        editor.commit();
    }

    public String getOpenType() {
        return prefs.getString("openType", null);
    }
    /**
     * 用户帐号
     */
    public void setAccountName(String accountName) {
        editor.putString("accountName", accountName);
        editor.commit();
    }

    public String getAccountName() {
        return prefs.getString("accountName", null);
    }
    /**
     * 已退出登录标记
     */
    public void setLoggedOut(boolean loggedOut) {
        // Stored under "loggedOut"; this class has no reader for it.
        editor.putBoolean("loggedOut", loggedOut);
        editor.commit();
    }

    /**
     * 用户昵称
     */
    public void setNickName(String nickName) {
        editor.putString("nickName", nickName);
        editor.commit();
    }

    /**
     * 用户头像
     */
    public void setHeadImage(String headImage) {
        editor.putString("headImage", headImage);
        editor.commit();
    }

    /**
     * 用户密码
     */
    public void setPwd(String pwd) {
        editor.putString("PWD", pwd);
        editor.commit();
    }

    public String getPwd() {
        return prefs.getString("PWD", null);
    }
    /**
     * 用户key
     */
    public void setUserKey(String userKey) {
        editor.putString("userkey", userKey);
        editor.commit();
    }

    public String getUserKey() {
        return prefs.getString("userkey", null);
    }
    /**
     * 用户id
     */
    public void setUid(String uid) {
        editor.putString("uid", uid);
        editor.commit();
    }

    public String getUid() {
        return prefs.getString("uid", null);
    }
    /**
     * 设备SimSerialNumber
     */
    public void setSimSerialNumber(String SimSerialNumber) {
        editor.putString("SimSerialNumber", SimSerialNumber);
        editor.commit();
    }

    public String getSimSerialNumber() {
        return prefs.getString("SimSerialNumber", null);
    }

    /**
     * 设备sn
     */
    public void setSn(String sn) {
        editor.putString("SN", sn);
        editor.commit();
    }

    public String getSn() {
        return prefs.getString("SN", null);
    }

    /**
     * 设备key
     */
    public void setDeviceKey(String DeviceKey) {
        editor.putString("deviceKEY", DeviceKey);
        editor.commit();
    }

    public String getDeviceKey() {
        return prefs.getString("deviceKEY", null);
    }

    /**
     * sid
     */
    public void setSid(String Sid) {
        editor.putString("SID", Sid);
        editor.commit();
    }

    public String getSid() {
        return prefs.getString("SID", null);
    }

    /**
     * 省份id
     */
    public void setProvinceId(String Provinceid){
        // Stored under "Provinceid", which getProvinceId further down reads.
        editor.putString("Provinceid", Provinceid);
        editor.commit();
    }

    /**
     * 纬度
     */
    public String getLatitude(){
        return prefs.getString("latitude", null);
    }

    public void setLatitude(String latitude){
        editor.putString("latitude", latitude);
        editor.commit();
    }

    /**
     * 经度
     */
    public String getLontitude(){
        // The key is spelled "lontitude" in both setter and getter; changing the spelling would
        // orphan values already stored.
        return prefs.getString("lontitude", null);
    }

    public void setLontitude(String lontitude){
        editor.putString("lontitude", lontitude);
        editor.commit();
    }

    public String getProvinceId(){
        return prefs.getString("Provinceid", null);
    }


    /**
     * 省份名
     */
    public void setProvince(String Province){
        editor.putString("Province", Province);
        editor.commit();
    }

    public String getProvince(){
        return prefs.getString("Province", null);
    }

    /**
     * 城市id
     */
    public void setCityId(String cityid){
        editor.putString("cityid", cityid);
        editor.commit();
    }

    public String getCityId(){
        return prefs.getString("cityid", null);
    }

    /**
     * 城市名
     */
    public void setCity(String city){
        editor.putString("city", city);
        editor.commit();
    }

    public String getCity(){
        // Unlike the other string getters, this returns "" rather than null when no city is
        // stored.
        return prefs.getString("city", "");
    }
}
