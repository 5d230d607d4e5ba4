package com.Eldalin.learnalphabet;

/**
 * Told which entry of an ActionPopup was tapped. actionId is the id the entry was made with.
 */
public interface OnPopupItemListener {

	void onPopupItemSelected(ActionPopup popup, int position, int actionId);
}
