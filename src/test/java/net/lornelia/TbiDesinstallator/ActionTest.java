/*
 * Checks how Action reads a pipe-separated line: the rank comes from the number after the prefix
 * in either case, the type word is matched without regard to case, and the fields after it become
 * the parameters.
 */
package net.lornelia.TbiDesinstallator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Lecture d'une ligne "action" du fichier desinstallation.txt
 */
class ActionTest {

	@Test
	void rangTypesEtParametres() {
		// The space inside the path does not split it, so only the pipe separates fields.
		Action a=new Action("ACTION12|SupprimerFichier|/opt/Mon Appli/A.jar|x");
		assertEquals(12,a.getRang());
		assertEquals(Action.V_SUPPRIMERFICHIER,a.getType());
		// Les paramètres gardent leur casse
		assertEquals(List.of("/opt/Mon Appli/A.jar","x"),a.getParametres());
		assertEquals(Action.V_SUPPRIMERREPERTOIRE,new Action("action1|supprimerrepertoire|r").getType());
		assertEquals(Action.V_SUPPRIMERRACCOURCI,new Action("action1|supprimerraccourci|r").getType());
	}

	@Test
	void typeInconnuEtSansParametre() {
		Action a=new Action("action3|deplacerfichier");
		assertEquals(3,a.getRang());
		// An unrecognised type word gives 0, and a line with nothing after the type gives null
		// parameters rather than an empty list.
		assertEquals(0,a.getType());
		assertNull(a.getParametres());
	}
}
