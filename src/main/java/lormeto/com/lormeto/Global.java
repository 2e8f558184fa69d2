/*
 * Application subclass that keeps values shared by activities for as long as the process lives: a
 * Param_App instance, the mua flag starting false, a minute count starting at 0, videoads starting
 * as "xxx", and thich, which starts null. Each value has a getter and setter pair.
 */
package lormeto.com.lormeto;

import android.app.Application;

import lormeto.com.param.Param_App;

public class Global extends Application {
	String thich;

    private Param_App pra = new Param_App();

    private int minute = 0;
    public Param_App getPra() {
    	return pra;
    	}

    public void setPra(Param_App pra){
		this.pra = pra;
		}

	Boolean mua = false;
	public Boolean getMua() {
		return mua;
		}
	public void setMua(Boolean mua) {
		this.mua = mua;
		}
	
	public int getMinute() {
		return minute;
		}
	public void setMinute(int minute) {
		this.minute = minute;
		}

	String videoads = "xxx";
	public String getVideoads() {
		return videoads;
		}
	public void setVideoads(String videoads) {
		this.videoads = videoads;
		}  
	
	public String getThich() {
		return thich;
	}

	public void setThich(String thich) {
		this.thich = thich;
	}
}
