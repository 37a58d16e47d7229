/*
 * Turns TB 10 block 1 query rows into DHIS2 data values, each keyed by a data element id and a
 * category option combo id. loadAllFieldsAsZero writes a zero for every element and combo pair,
 * getBlockQuery creates the block query once per builder and reuses it, and mountResultPayload
 * maps each result row to one pair and merges its count. The pair comes from the two nested enums.
 * The first picks the data element from infection site, case definition and patient type, and the
 * second picks the combo from gender and an inclusive age band. A row that matches no enum entry
 * throws a RuntimeException.
 */
package org.galvaza.tb.bd.tbforms.dhis2.tb10.blockbuilders;

import org.galvaza.tb.bd.tbforms.dhis2.TBFormBlockBuilder;
import org.galvaza.tb.bd.tbforms.dhis2.data.DataValuePayload;
import org.galvaza.tb.bd.tbforms.query.TbFormQuery;
import org.galvaza.tb.bd.tbforms.query.tb10.TBForm10Block1Query;
import org.galvaza.tb.entities.enums.CaseDefinition;
import org.galvaza.tb.entities.enums.Gender;
import org.galvaza.tb.entities.enums.InfectionSite;
import org.galvaza.tb.entities.enums.PatientType;

public class TBForm10Block1Builder extends TBFormBlockBuilder {

    /**
     * Stays null until the first getBlockQuery call creates it.
     */
    private TBForm10Block1Query formQuery;

    @Override
    protected void loadAllFieldsAsZero(DataValuePayload payload) {
        // 18 data elements times 16 age and gender combos gives 288 zero entries written here.
        for(  DataElementTB10Block1 de : DataElementTB10Block1.values()) {
            for (COCAgeGenderBlock1 coc : COCAgeGenderBlock1.values()) {
                payload.mergeDataValue(de.getDhis2Id(), coc.getDhis2Id(), new Long(0));
            }
        }
    }

    @Override
    protected TbFormQuery getBlockQuery() {
        // The query is created on first use only, so repeated calls on one builder return the same
        // instance.
        if (this.formQuery == null) {
            this.formQuery = new TBForm10Block1Query();
        }
        return this.formQuery;
    }

    @Override
    protected void mountResultPayload(Object[] result, DataValuePayload payload) {
        // Rows must carry seven columns in this order: patient type, previous treatment type, case
        // definition, infection site, age, gender and count. A different type at any index throws
        // ClassCastException.
        PatientType patientType = (PatientType) result[0];
        PatientType previouslyTreatedType = (PatientType) result[1];
        CaseDefinition caseDefinition = (CaseDefinition) result[2];
        InfectionSite infectionSite = (InfectionSite) result[3];
        // Age is passed to the int parameter of COCAgeGenderBlock1.findId and unboxed there, so a
        // null age throws NullPointerException.
        Integer age = (Integer) result[4];
        Gender gender = (Gender) result[5];
        Long count = (Long) result[6];

        // Both lookups throw a RuntimeException when nothing matches, so nothing is merged for an
        // unmapped row.
        String dataElementId = DataElementTB10Block1.findId(infectionSite, caseDefinition, patientType, previouslyTreatedType);
        String categoryOptionComboId = COCAgeGenderBlock1.findId(age, gender);

        payload.mergeDataValue(dataElementId, categoryOptionComboId, count);
    }

    /**
     * Links each TB 10 block 1 DHIS2 data element id to the patient attributes that select it.
     * Pulmonary entries are split by case definition, extrapulmonary entries leave case definition
     * null, and only previously treated entries set a previous treatment type.
     */
    public enum DataElementTB10Block1 {
        PULMONARY_BACTER_TREATHISTUNKNOWN("nuigb7nrgyy", InfectionSite.PULMONARY, CaseDefinition.BACTERIOLOGICALLY_CONFIRMED, PatientType.UNKNOWN_PREVIOUS_TB_TREAT, null),
        PULMONARY_BACTER_NEW("ZisIEZC34Z6", InfectionSite.PULMONARY, CaseDefinition.BACTERIOLOGICALLY_CONFIRMED, PatientType.NEW, null),
        PULMONARY_BACTER_RELAPSE("dC6JgYep2S6", InfectionSite.PULMONARY, CaseDefinition.BACTERIOLOGICALLY_CONFIRMED, PatientType.PREVIOUSLY_TREATED, PatientType.RELAPSE),
        PULMONARY_BACTER_TREATAFTERFAILURE("uEWjLnNUiXX", InfectionSite.PULMONARY, CaseDefinition.BACTERIOLOGICALLY_CONFIRMED, PatientType.PREVIOUSLY_TREATED, PatientType.TREATMENT_AFTER_FAILURE),
        PULMONARY_BACTER_TREATAFTERLOSSF("Ng8yglkNz5T", InfectionSite.PULMONARY, CaseDefinition.BACTERIOLOGICALLY_CONFIRMED, PatientType.PREVIOUSLY_TREATED, PatientType.TREATMENT_AFTER_LOSS_FOLLOW_UP),
        PULMONARY_BACTER_OTHER("UwSI3k5euNE", InfectionSite.PULMONARY, CaseDefinition.BACTERIOLOGICALLY_CONFIRMED, PatientType.PREVIOUSLY_TREATED, PatientType.OTHER_PREVIOUSLY_TREATED),
        PULMONARY_CLIDIAG_TREATHISTUNKNOWN("dSaC3K0n0Qm", InfectionSite.PULMONARY, CaseDefinition.CLINICALLY_DIAGNOSED, PatientType.UNKNOWN_PREVIOUS_TB_TREAT, null),
        PULMONARY_CLIDIAG_NEW("zUszTiN1dC1",InfectionSite.PULMONARY, CaseDefinition.CLINICALLY_DIAGNOSED, PatientType.NEW, null),
        PULMONARY_CLIDIAG_RELAPSE("i9HYXjfVVcY", InfectionSite.PULMONARY, CaseDefinition.CLINICALLY_DIAGNOSED, PatientType.PREVIOUSLY_TREATED, PatientType.RELAPSE),
        PULMONARY_CLIDIAG_TREATAFTERFAILURE("UJUwT06Z3zp", InfectionSite.PULMONARY, CaseDefinition.CLINICALLY_DIAGNOSED, PatientType.PREVIOUSLY_TREATED, PatientType.TREATMENT_AFTER_FAILURE),
        PULMONARY_CLIDIAG_TREATAFTERLOSSF("fnwOKFyd2T6", InfectionSite.PULMONARY, CaseDefinition.CLINICALLY_DIAGNOSED, PatientType.PREVIOUSLY_TREATED, PatientType.TREATMENT_AFTER_LOSS_FOLLOW_UP),
        PULMONARY_CLIDIAG_OTHER("LO03cqjku3f", InfectionSite.PULMONARY, CaseDefinition.CLINICALLY_DIAGNOSED, PatientType.PREVIOUSLY_TREATED, PatientType.OTHER_PREVIOUSLY_TREATED),
        /**
         * Extrapulmonary entries are not split by case definition, so findId never compares this
         * null.
         */
        EXTRAPUL_TREATHISTUNKNOWN("GUUbqhj5ozd", InfectionSite.EXTRAPULMONARY, null, PatientType.UNKNOWN_PREVIOUS_TB_TREAT, null),
        EXTRAPUL_NEW("obu6z2HObRM", InfectionSite.EXTRAPULMONARY, null, PatientType.NEW, null),
        EXTRAPUL_RELAPSE("Z0Pplgr23pv", InfectionSite.EXTRAPULMONARY, null, PatientType.PREVIOUSLY_TREATED, PatientType.RELAPSE),
        EXTRAPUL_TREATAFTERFAILURE("jMuqJLXGiwZ", InfectionSite.EXTRAPULMONARY, null, PatientType.PREVIOUSLY_TREATED, PatientType.TREATMENT_AFTER_FAILURE),
        EXTRAPUL_TREATAFTERLOSSF("NXRLATBzng4", InfectionSite.EXTRAPULMONARY, null, PatientType.PREVIOUSLY_TREATED, PatientType.TREATMENT_AFTER_LOSS_FOLLOW_UP),
        EXTRAPUL_OTHER("alr0Fk49VgI", InfectionSite.EXTRAPULMONARY, null, PatientType.PREVIOUSLY_TREATED, PatientType.OTHER_PREVIOUSLY_TREATED);

        private String dhis2Id;
        private InfectionSite infectionSite;
        private CaseDefinition caseDefinition;
        private PatientType patientType;
        private PatientType previouslyTreatedType;

        DataElementTB10Block1(String dhis2Id, InfectionSite infectionSite, CaseDefinition caseDefinition, PatientType patientType, PatientType previouslyTreatedType) {
            this.dhis2Id = dhis2Id;
            this.infectionSite = infectionSite;
            this.caseDefinition = caseDefinition;
            this.patientType = patientType;
            this.previouslyTreatedType = previouslyTreatedType;
        }

        /**
         * Scans values in declaration order and returns the first match; pulmonary entries must
         * also match the case definition, extrapulmonary ones need not. For example, PULMONARY,
         * BACTERIOLOGICALLY_CONFIRMED, PREVIOUSLY_TREATED with RELAPSE first passes the pulmonary
         * test at PULMONARY_BACTER_RELAPSE. NEW matches an entry whose previous treatment type is
         * null, without reading the last argument.
         */
        public static String findId(InfectionSite infectionSite, CaseDefinition caseDefinition, PatientType patientType, PatientType previouslyTreatedType) {
            // Case definition is required even for extrapulmonary lookups, although only pulmonary
            // entries compare it.
            if (infectionSite != null && caseDefinition != null && patientType != null) {
                for (DataElementTB10Block1 elem : values()) {
                    // An entry with a null previous treatment type matches on patient type alone.
                    // Otherwise the argument is read only when the patient type is
                    // PREVIOUSLY_TREATED, and it must equal the entry's value.
                    if (infectionSite.equals(elem.infectionSite)
                            && infectionSite.equals(InfectionSite.PULMONARY)
                            && caseDefinition.equals(elem.caseDefinition)
                            && patientType.equals(elem.patientType)
                            && (elem.previouslyTreatedType == null
                            || (patientType.equals(PatientType.PREVIOUSLY_TREATED) && previouslyTreatedType.equals(elem.previouslyTreatedType)))) {
                        return elem.dhis2Id;
                    } else if (infectionSite.equals(elem.infectionSite)
                            && infectionSite.equals(InfectionSite.EXTRAPULMONARY)
                            && patientType.equals(elem.patientType)
                            && (elem.previouslyTreatedType == null
                            || (patientType.equals(PatientType.PREVIOUSLY_TREATED) && previouslyTreatedType.equals(elem.previouslyTreatedType)))) {
                        return elem.dhis2Id;
                    }
                }
                // Reached when no entry matches, for example an infection site other than
                // PULMONARY or EXTRAPULMONARY, or a previous treatment type that no entry lists.
                throw new RuntimeException("TB10Block1DataElement: Data element not found");
            } else {
                throw new RuntimeException("Infection site, case definition and patient type must not be null");
            }

        }

        public String getDhis2Id() {
            return dhis2Id;
        }
    }

    /**
     * Maps gender and inclusive age bands to DHIS2 category option combo ids, with eight bands per
     * gender and 1000 as the upper bound of the oldest band.
     */
    public enum COCAgeGenderBlock1 {
        MALE_UNTIL_4("iTaA28G83g4", Gender.MALE, 0, 4),
        MALE_5_14("JdRjNNX3rAi", Gender.MALE, 5, 14),
        MALE_15_24("YtGJ0vwAYK4", Gender.MALE, 15, 24),
        MALE_25_34("wgNVJSjX2yW", Gender.MALE, 25, 34),
        MALE_35_44("gaFll4BnIPJ", Gender.MALE, 35, 44),
        MALE_45_54("m7qSdvFOBrA", Gender.MALE, 45, 54),
        MALE_55_64("X9eaudnrr7O", Gender.MALE, 55, 64),
        MALE_65_MORE("l9SvaoPCe1i", Gender.MALE, 65, 1000),
        FEMALE_UNTIL_4("WuOOCtJvgb9", Gender.FEMALE, 0, 4),
        FEMALE_5_14("fVhSwKACiNL", Gender.FEMALE, 5, 14),
        FEMALE_15_24("bGcBxjIW4sH", Gender.FEMALE, 15, 24),
        FEMALE_25_34("ediNO2GwnC1", Gender.FEMALE, 25, 34),
        FEMALE_35_44("CeGwyPZeleQ", Gender.FEMALE, 35, 44),
        FEMALE_45_54("s40Yhdzpp6j", Gender.FEMALE, 45, 54),
        FEMALE_55_64("qxd9B4JNW9w", Gender.FEMALE, 55, 64),
        FEMALE_65_MORE("Nry1CjqG3GZ", Gender.FEMALE, 65, 1000);

        private String dhis2Id;
        private Gender gender;
        private Integer iniAge;
        private Integer endAge;

        COCAgeGenderBlock1(String dhis2Id, Gender gender, Integer iniAge, Integer endAge) {
            this.dhis2Id = dhis2Id;
            this.gender = gender;
            this.iniAge = iniAge;
            this.endAge = endAge;
        }

        /**
         * Bounds are inclusive on both ends. Age 30 with MALE passes 30 >= 25 and 30 <= 34 and
         * returns the MALE_25_34 id, while age 4 falls in the UNTIL_4 band and 5 in the 5_14 band.
         * Negative ages and ages above 1000 match nothing and throw.
         */
        public static String findId(int age, Gender gender) {
            if (gender != null) {
                for (COCAgeGenderBlock1 cat : values()) {
                    if (gender.equals(cat.gender) && (age >= cat.iniAge && age <= cat.endAge)) {
                        return cat.dhis2Id;
                    }
                }
                throw new RuntimeException("CategoryOptionComboAgeGender: Category not found");
            }
            throw new RuntimeException("Gender must not be null");
        }

        public String getDhis2Id() {
            return dhis2Id;
        }
    }
}
