package net.lornelia.TbiDesinstallator;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JProgressBar;
import javax.swing.plaf.basic.BasicProgressBarUI;

/**
 * Progress bar with a fixed range of 0 to 100 that displays a caption instead of the percentage.
 */
public class BarreProgression extends JProgressBar {
	private static final long serialVersionUID = 1L;

	/**
	 * Barre de progression de l'installation
	 */
	public BarreProgression(String legende) {
		super(JProgressBar.HORIZONTAL, 0, 100);
		// With setStringPainted(true), this caption is drawn in place of the default percentage
		// text.
		setString(legende);
		setStringPainted(true);
		setBorder(BorderFactory.createLineBorder(Color.black));
	}
	
	/**
	 * Définit le pourcentage de progression
	 * @param pourcentage
	 */
	public void setProgression(int pourcentage) {
		// The JProgressBar model clamps values outside 0..100 to the nearest bound.
		this.setValue(pourcentage);
	}

	/**
	 * Définit les couleurs de premier plan et d'arrière plan
	 * @param couleurPremierPlan
	 * @param couleurArrierePlan
	 */
	public void setColors(Color couleurPremierPlan, Color couleurArrierePlan) {
		this.setForeground(couleurPremierPlan);
		this.setBackground(couleurArrierePlan);
	}

	/**
	 * Définit les couleurs de texte de premier plan et d'arrière plan
	 * @param couleurPremierPlan
	 * @param couleurArrierePlan
	 */
	public void setTextColors(Color couleurPremierPlan, Color couleurArrierePlan) {
		// Text colours are only reachable through these protected getters. The selection
		// foreground colours text over the filled part, and the selection background colours text
		// over the unfilled part. A later updateUI would bring back the look-and-feel UI.
		this.setUI(new BasicProgressBarUI() {
			@Override
			protected Color getSelectionBackground() {
				return couleurArrierePlan;
			}
			@Override
			protected Color getSelectionForeground() {
				return couleurPremierPlan;
			}
		});
	}
	
	/**
	 * Définit les couleurs de premier plan et d'arrière plan, ainsi que celles
	 * de texte par effet miroir
	 * @param couleurPremierPlan
	 * @param couleurArrierePlan
	 */
	public void setBiColors(Color couleurPremierPlan, Color couleurArrierePlan) {
		setColors(couleurPremierPlan, couleurArrierePlan);
		// Colours are crossed so text over the filled part takes the background colour, and the
		// reverse, keeping it readable on both sides.
		setTextColors(couleurArrierePlan, couleurPremierPlan);
	}

}
