package net.lornelia.TbiDesinstallator;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;

import org.junit.jupiter.api.Test;

/**
 * La désinstallation dans la vraie fenêtre, et le lanceur Windows (il faut un affichage : Xvfb)
 */
class TbiDesinstallatorTest {

	@Test
	void desinstallationSupprimeFichiersPuisRepertoire() throws Exception {
		File rep=new File("target/essai");
		File fichier=new File(rep,"fichier.txt");
		File raccourci=new File(rep,"Essai.desktop");
		rep.mkdirs();
		fichier.createNewFile();
		raccourci.createNewFile();
		TbiDesinstallator td=new TbiDesinstallator(TbiDesinstallator.trouveOS());
		try {
			// Comme à l'affichage du panneau "progression"
			td.getPanelNavigation().activeSuivant(false);
			// Un avertissement bloquerait run() : le test échoue alors au bout de 30 s
			assertTimeoutPreemptively(Duration.ofSeconds(30),td::run);
			assertFalse(fichier.exists());
			assertFalse(raccourci.exists());
			assertFalse(rep.exists());
			assertTrue(td.getPanelNavigation().getSuivant().isEnabled());
		} finally {
			td.dispose();
		}
	}

	@Test
	void lanceurWindowsEcritLesScriptsEtExtraitElevate() throws Exception {
		// Un dossier dont le nom a une espace, comme "Program Files"
		File rep=new File("target/lanceur avec espace");
		rep.mkdirs();
		String jar=new File(rep,"TbiDesinstallator.jar").getAbsolutePath();
		String classPath=System.getProperty("java.class.path");
		List<String> titres=new ArrayList<String>();
		// creeLanceur prend le dossier du jar dans le class path
		System.setProperty("java.class.path",jar);
		try {
			Thread t=new Thread(() -> TbiDesinstallator.creeLanceur(TbiDesinstallator._V_WINENV));
			t.start();
			while (t.isAlive()) {
				fermeDialogues(titres);
				t.join(100);
			}
		} finally {
			System.setProperty("java.class.path",classPath);
		}
		// Aucun message d'erreur
		assertEquals(List.of("Information"),titres);
		List<String> lignes=Files.readAllLines(new File(rep,"desinstallateur.cmd").toPath());
		assertEquals(List.of("@echo off",
				"\""+System.getProperty("java.home")+"\\bin\\java.exe\" -jar \""+jar+"\" true",
				"del \""+jar+"\"",
				"del \""+new File(rep,"lanceur.cmd").getAbsolutePath()+"\"",
				"del \""+new File(rep,"desinstallateur.cmd").getAbsolutePath()+"\""),lignes);
		for (String s : new String[] {"elevate.cmd","elevate.vbs"}) {
			assertArrayEquals(getClass().getResourceAsStream("/"+s).readAllBytes(),Files.readAllBytes(new File(rep,s).toPath()));
		}
	}

	private static void fermeDialogues(List<String> titres) {
		for (Window w : Window.getWindows()) {
			if (w instanceof JDialog && w.isShowing()) {
				titres.add(((JDialog) w).getTitle());
				w.dispose();
			}
		}
	}
}
