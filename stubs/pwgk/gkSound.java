package pwgk;

/**
 * Plain stand-in for the pwgk game kit, which no registry serves: a sound. These machines have no
 * sound device, so it checks that its resource exists, keeps its state and writes one line to
 * standard error for play, for stop and for each volume change.
 */
public class gkSound {
	String resource;
	public double volume;
	public boolean repeat;
	public boolean playing;
	
	public gkSound(String resource, boolean unused) {
		if (gkSound.class.getResource(resource) == null)
			throw new IllegalArgumentException("gkSound: no resource " + resource);
		this.resource = resource;
	}
	
	public void set_repeat(boolean repeat) {
		this.repeat = repeat;
	}
	
	public void play(double volume) {
		this.volume = volume;
		playing = true;
		System.err.println("gkSound: play " + resource + " at volume " + volume);
	}
	
	public void set_volume(double volume) {
		this.volume = volume;
		System.err.println("gkSound: volume " + volume);
	}
	
	public void stop() {
		playing = false;
		System.err.println("gkSound: stop " + resource);
	}
}
