/*
 * Stored by ordinal in TransactionLog; the DHIS2 export logs EXEC.
 */
package org.galvaza.tb.entities.enums;

public enum RoleAction {
	EDIT, EXEC
}
