/*
 * Shows one named panel at a time through a CardLayout in the centre, with the navigation panel of
 * td fixed below it. Cards are registered with addCard and brought forward by name with
 * affichePanneau.
 */
package net.lornelia.TbiDesinstallator;

import java.awt.BorderLayout;
import java.awt.CardLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class PanelCardLayout extends JPanel {
	private static final long serialVersionUID = 1L;
	private JPanel _pCards;
	
	public PanelCardLayout(TbiDesinstallator td) {
		super();
		// Couleur d'arrière-plan
		this.setBackground(td.getCouleurFond());
		// Panel des cartes
		_pCards=new JPanel();
		_pCards.setLayout(new CardLayout());
		_pCards.setOpaque(false);
		// Panel principal
		this.setLayout(new BorderLayout());
		this.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
		this.add(_pCards,BorderLayout.CENTER);
		this.add(td.getPanelNavigation(),BorderLayout.SOUTH);
	}
	
	public void addCard(JPanel p,String nom) {
		this._pCards.add(p,nom);
	}
	
	/**
	 * The name must match the one given to addCard. CardLayout.show does nothing for an unknown
	 * name.
	 */
	public void affichePanneau(String nom) {
		CardLayout cl;
		
		cl=(CardLayout)(this._pCards.getLayout());
		cl.show(this._pCards,nom);
	}

}
