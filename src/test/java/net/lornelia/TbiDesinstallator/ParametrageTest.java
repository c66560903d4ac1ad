package net.lornelia.TbiDesinstallator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Vector;

import org.junit.jupiter.api.Test;

/**
 * Lecture du desinstallation.txt de src/test/resources, dont les clés mêlent les casses, avec une
 * ligne vide et une ligne sans séparateur, passées
 */
class ParametrageTest {

	@Test
	void clesEtActionsDansLOrdreDuFichier() {
		Parametrage p=new Parametrage();
		assertEquals("Essai",p.getNomApplication());
		assertEquals("2.0",p.getVersionApplication());
		assertEquals(20,p.getPoliceTitre().getSize());
		assertEquals("target/essai",p.getRepertoireTbiSuite());
		Vector<Action> actions=p.getLesActions();
		assertEquals(3,actions.size());
		for (int i=0;i<3;i++) {
			assertEquals(i+1,actions.elementAt(i).getRang());
		}
		assertEquals(Action.V_SUPPRIMERRACCOURCI,actions.elementAt(1).getType());
		assertEquals("target/essai",actions.elementAt(2).getParametres().elementAt(0));
	}
}
