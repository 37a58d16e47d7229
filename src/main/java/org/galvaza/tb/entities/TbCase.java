/*
 * Entity that the TB 10 and TB 12 queries read only through HQL, so it has no accessors. They
 * filter on tbunit and registrationDate and group on its enum columns. Because the enums are
 * stored by name, renaming one of their constants breaks rows already saved.
 */
package org.galvaza.tb.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.galvaza.tb.entities.enums.CaseDefinition;
import org.galvaza.tb.entities.enums.Gender;
import org.galvaza.tb.entities.enums.InfectionSite;
import org.galvaza.tb.entities.enums.PatientType;
import org.galvaza.tb.entities.enums.TreatmentOutcome;

/**
 * A TB case as the TB forms read it. Enums are stored by name.
 */
@Entity
public class TbCase {

	@Id
	private Integer id;

	@ManyToOne
	private Tbunit tbunit;

	/**
	 * Holds a date only, so between on the quarter bounds compares whole days.
	 */
	@Temporal(TemporalType.DATE)
	private Date registrationDate;

	@Enumerated(EnumType.STRING)
	private PatientType patientType;

	/** Set only when patientType is PREVIOUSLY_TREATED */
	@Enumerated(EnumType.STRING)
	private PatientType previouslyTreatedType;

	@Enumerated(EnumType.STRING)
	private CaseDefinition caseDefinition;

	@Enumerated(EnumType.STRING)
	private InfectionSite infectionSite;

	/**
	 * Grouped by exact value in TB 10 block 1.
	 */
	private Integer age;

	@Enumerated(EnumType.STRING)
	private Gender gender;

	/** Null while the treatment has no outcome */
	@Enumerated(EnumType.STRING)
	private TreatmentOutcome outcome;
}
