/*
 * Two-way result callback: onResult carries a string, and onNoResult signals that no string is
 * available.
 */
package de.zaldeza.tutanota;

public interface WebauthnHandler {
	void onResult(String result);

	void onNoResult();

}
