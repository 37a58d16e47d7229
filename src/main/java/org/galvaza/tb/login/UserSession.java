package org.galvaza.tb.login;

import org.galvaza.tb.entities.UserWorkspace;
import org.jboss.seam.Component;

/**
 * The logged-in user, as held in the context.
 */
public class UserSession {

	public static UserWorkspace getUserWorkspace() {
		return (UserWorkspace) Component.getInstance("userWorkspace");
	}

	/** @return true when the user works at one TB unit, and forms show only that unit */
	public static boolean isTbFormUnitView() {
		return getUserWorkspace().isUnitView();
	}
}
