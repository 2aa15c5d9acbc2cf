/*
 * The three states an ad slot can be in: idle, displaying or searching.
 */
package com.fentedex.foundation.advertising.mediation;

enum AdDisplayState {
	Idle,
	Displaying,
	Searching
}
