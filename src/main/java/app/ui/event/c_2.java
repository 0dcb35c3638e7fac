package app.ui.event;

import java.util.List;

/**
 * A w_2 session that also accepts a whole list of frames through q0.
 */
public interface c_2 extends w_2 {
	void q0(List frames);
}
