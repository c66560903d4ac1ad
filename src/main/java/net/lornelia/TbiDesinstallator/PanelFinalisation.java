/*
 * Final screen after a successful uninstall: six labels stacked in one centred GridBagLayout
 * column. They give a success message, thanks naming the application from the parameters of td,
 * and a website invitation, then a signature line.
 */
package net.lornelia.TbiDesinstallator;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class PanelFinalisation extends JPanel {
	private static final long serialVersionUID = 1L;

	public PanelFinalisation(TbiDesinstallator td) {
		super();

		GridBagConstraints c;

		// Caractéristiques de l'affichage
		this.setLayout(new GridBagLayout());
		this.setBackground(td.getCouleurFond());
		c=new GridBagConstraints();
		// Affichage
		JLabel lSucces=new JLabel("Le logiciel a été désinstallé correctement.");
		lSucces.setFont(new Font("SansSerif",Font.BOLD,14));
		c.gridx=0;
		c.gridy=0;
		// c is shared by all rows, so every row sets its insets again. A top inset of 25 opens a
		// gap before the thanks line and before the line after it.
		c.insets=new Insets(5,5,5,5);
		this.add(lSucces,c);
		JLabel lMerci=new JLabel("Merci d'avoir utilisé "+td.getParametres().getNomApplication()+",");
		lMerci.setFont(new Font("SansSerif",Font.BOLD,14));
		c.gridy=1;
		c.insets=new Insets(25,5,5,5);
		this.add(lMerci,c);
		JLabel lRevenir=new JLabel("n'hésitez pas à revenir sur notre site");
		lRevenir.setFont(new Font("SansSerif",Font.BOLD,14));
		c.gridy=2;
		c.insets=new Insets(25,5,5,5);
		this.add(lRevenir,c);
		JLabel lSite=new JLabel("http://logiciels.example/");
		lSite.setFont(new Font("SansSerif",Font.BOLD,14));
		c.gridy=3;
		c.insets=new Insets(5,5,5,5);
		this.add(lSite,c);
		JLabel lDecouvrir=new JLabel("pour découvrir nos nouveaux logiciels !");
		lDecouvrir.setFont(new Font("SansSerif",Font.BOLD,14));
		c.gridy=4;
		c.insets=new Insets(5,5,5,5);
		this.add(lDecouvrir,c);
		JLabel lSignature=new JLabel("Claire et Paul DURAND");
		lSignature.setFont(new Font("SansSerif",Font.BOLD|Font.ITALIC,14));
		c.gridy=5;
		// A left inset of 100 shifts the signature to the right of the centred column.
		c.insets=new Insets(25,100,5,5);
		this.add(lSignature,c);
		
	}
	
}
