package net.lornelia.TbiDesinstallator;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PanelNavigation extends JPanel {
	private static final long serialVersionUID = 1L;

	private JButton _bPrecedent;
	private JButton _bSuivant;
	
	public PanelNavigation(TbiDesinstallator td) {
		setBackground(td.getCouleurFond());
		// Panel des boutons
		JPanel navigations=new JPanel(new FlowLayout(FlowLayout.CENTER,20,0));
		navigations.setOpaque(false);
		_bPrecedent=new JButton("Précédent");
		_bSuivant=new JButton("Suivant");
		navigations.add(_bPrecedent);
		navigations.add(_bSuivant);
		// Gestionnaire d'événements
		_bSuivant.addActionListener(td);
		_bPrecedent.addActionListener(td);
		// Copyright
		JPanel pCopy=new JPanel(new FlowLayout(FlowLayout.RIGHT));
		pCopy.setOpaque(false);
		JLabel copy=new JLabel(TbiDesinstallator.appNom+" "+TbiDesinstallator.appVersion+" © Claire et Paul DURAND - "+TbiDesinstallator.appAnnee);
		copy.setFont(new Font("Verdana",Font.BOLD|Font.ITALIC,10));
		pCopy.add(copy);
		// Organisation générale
		this.setLayout(new BorderLayout());
		this.add(navigations,BorderLayout.CENTER);
		add(pCopy,BorderLayout.SOUTH);
		this.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
	}
	
	/**
	 * Hiding differs from disabling: FlowLayout skips invisible components, so the other button
	 * re-centres. A disabled button keeps its place.
	 */
	public void affichePrecedent(boolean vrai) {
		_bPrecedent.setVisible(vrai);
	}
	
	public void activePrecedent(boolean vrai) {
		_bPrecedent.setEnabled(vrai);
	}

	public void afficheSuivant(boolean vrai) {
		_bSuivant.setVisible(vrai);
	}
	
	public void activeSuivant(boolean vrai) {
		_bSuivant.setEnabled(vrai);
	}
	
	/**
	 * Définit le libellé du bouton 'Suivant'
	 * @param texte
	 */
	public void setTexteSuivant(String texte) {
		_bSuivant.setText(texte);
	}

	/**
	 * Retourne le bouton "précédent"
	 * @return
	 */
	public JButton getPrecedent() {
		return this._bPrecedent;
	}
	
	/**
	 * Retourne le bouton suivant
	 * @return
	 */
	public JButton getSuivant() {
		return this._bSuivant;
	}

}
