/*
 * Swaps every occurrence of the link_cu address in a link for the link_driver address; null or
 * empty input gives an empty string.
 */
package lormeto.com.lormeto;

public class Doi_Link_Google {
	private String link_driver = "http://www.audio-mirror.example/Audio/";
	private String link_cu = "http://www.talkenglish.com/Audio/";
	
	public Doi_Link_Google(){
	}
	
	public String chuyen_link(String link_in) {
		String link_out = "";
		
		if(link_in != null && !link_in.isEmpty()){
			link_out = link_in.replace(link_cu , link_driver);
			}
		return link_out;	
		}
}
