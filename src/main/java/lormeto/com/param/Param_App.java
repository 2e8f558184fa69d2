/*
 * Holds app settings as private Strings, each reached only through a plain getter and setter with
 * no checks. Set_App_Param fills version and key_admod_banner from a downloaded JSON reply, and
 * Tai_Anh passes a newly created instance to the application object. A field with no initializer
 * reads as null until its setter runs. A few fields start with fixed defaults, so callers get a
 * non-null value before anything sets them.
 */
package lormeto.com.param;

public class Param_App {
      /**
       * Stays null until setVersion runs, and Set_App_Param calls that only when the reply holds a
       * version.
       */
      private String version;
      private String key_admod_banner;
    private String key_admod_full_screen;
  	private String key_translate;
  	/**
  	 * This first title starts filled in; titles 2 and 3 stay null until set.
  	 */
  	private String title_app_quang_cao_1="English Conversations";
  	/**
  	 * Starts as one space, not empty, so a check against "" or isEmpty treats it as already set.
  	 */
  	private String link_app_quang_cao_1=" ";
  	private String title_app_quang_cao_2;
    private String link_app_quang_cao_2;
  	private String title_app_quang_cao_3;
    private String link_app_quang_cao_3;
    /**
     * Starts empty rather than null, so calling String methods on it before any setter does not
     * throw.
     */
    private String link_app_replace="";
    private String status_app;
  	private String startapp;
  	private String admod;
  	private String full_admod;
  	/**
  	 * Empty by default, like link_app_replace, so reads before a setter run never return null.
  	 */
  	private String an_quangcao = "";
  	/**
  	 * Defaults to a single space, so it is non-null and also not empty.
  	 */
  	private String remove_het = " ";
  /**
   * Tai_Anh does not write this field; it keeps the country in its own field and in its database.
   */
  private String countryCode;
  	public String getAn_quangcao() {
		return an_quangcao;
	}

	public void setAn_quangcao(String an_quangcao) {
		this.an_quangcao = an_quangcao;
	}

	public String getRemove_het() {
		return remove_het;
	}

	public void setRemove_het(String remove_het) {
		this.remove_het = remove_het;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getFull_admod() {
		return full_admod;
	}

	public void setFull_admod(String full_admod) {
		this.full_admod = full_admod;
	}

	public String getAdmod() {
		return admod;
	}

	public void setAdmod(String admod) {
		this.admod = admod;
	}

	public String getFacebook() {
		return facebook;
	}

	public void setFacebook(String facebook) {
		this.facebook = facebook;
	}

	public String getStartapp() {
		return startapp;
	}

	public void setStartapp(String startapp) {
		this.startapp = startapp;
	}

	/**
	 * Declared after its accessors; in Java, field order does not matter, so getFacebook and
	 * setFacebook work on it.
	 */
	private String facebook;
  	
  	
  	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getKey_admod_banner() {
		return key_admod_banner;
	}

	/**
	 * Set_App_Param calls this from its worker thread, so reads made before the download ends
	 * return null.
	 */
	public void setKey_admod_banner(String key_admod_banner) {
		this.key_admod_banner = key_admod_banner;
	}

	public String getKey_admod_full_screen() {
		return key_admod_full_screen;
	}

	public void setKey_admod_full_screen(String key_admod_full_screen) {
		this.key_admod_full_screen = key_admod_full_screen;
	}

	public String getKey_translate() {
		return key_translate;
	}

	public void setKey_translate(String key_translate) {
		this.key_translate = key_translate;
	}

	public String getTitle_app_quang_cao_1() {
		return title_app_quang_cao_1;
	}

	public void setTitle_app_quang_cao_1(String title_app_quang_cao_1) {
		this.title_app_quang_cao_1 = title_app_quang_cao_1;
	}

	public String getLink_app_quang_cao_1() {
		return link_app_quang_cao_1;
	}

	public void setLink_app_quang_cao_1(String link_app_quang_cao_1) {
		this.link_app_quang_cao_1 = link_app_quang_cao_1;
	}

	public String getTitle_app_quang_cao_2() {
		return title_app_quang_cao_2;
	}

	public void setTitle_app_quang_cao_2(String title_app_quang_cao_2) {
		this.title_app_quang_cao_2 = title_app_quang_cao_2;
	}

	public String getLink_app_quang_cao_2() {
		return link_app_quang_cao_2;
	}

	public void setLink_app_quang_cao_2(String link_app_quang_cao_2) {
		this.link_app_quang_cao_2 = link_app_quang_cao_2;
	}

	public String getTitle_app_quang_cao_3() {
		return title_app_quang_cao_3;
	}

	public void setTitle_app_quang_cao_3(String title_app_quang_cao_3) {
		this.title_app_quang_cao_3 = title_app_quang_cao_3;
	}

	public String getLink_app_quang_cao_3() {
		return link_app_quang_cao_3;
	}

	public void setLink_app_quang_cao_3(String link_app_quang_cao_3) {
		this.link_app_quang_cao_3 = link_app_quang_cao_3;
	}

	public String getStatus_app() {
		return status_app;
	}

	public void setStatus_app(String status_app) {
		this.status_app = status_app;
	}

	public String getLink_app_replace() {
		return link_app_replace;
	}

	public void setLink_app_replace(String link_app_replace) {
		this.link_app_replace = link_app_replace;
	}
  	

}
