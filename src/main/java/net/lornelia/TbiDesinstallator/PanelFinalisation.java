package net.lornelia.TbiDesinstallator;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Final card, shown after uninstalling. The application name is read once, at construction.
 */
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
		JLabel l=new JLabel("Le logiciel a été désinstallé correctement.");
		l.setFont(new Font("SansSerif",Font.BOLD,14));
		c.gridx=0;
		c.gridy=0;
		// c is reused with gridx 0, so all labels stack in one column. insets carries over and is
		// set again before each add.
		c.insets=new Insets(5,5,5,5);
		this.add(l,c);
		JLabel m=new JLabel("Merci d'avoir utilisé "+td.getParametres().getNomApplication()+",");
		m.setFont(new Font("SansSerif",Font.BOLD,14));
		c.gridy=1;
		c.insets=new Insets(25,5,5,5);
		this.add(m,c);
		JLabel r=new JLabel("n'hésitez pas à revenir sur notre site");
		r.setFont(new Font("SansSerif",Font.BOLD,14));
		c.gridy=2;
		c.insets=new Insets(25,5,5,5);
		this.add(r,c);
		JLabel k=new JLabel("http://logiciels.example/");
		k.setFont(new Font("SansSerif",Font.BOLD,14));
		c.gridy=3;
		c.insets=new Insets(5,5,5,5);
		this.add(k,c);
		JLabel v=new JLabel("pour découvrir nos nouveaux logiciels !");
		v.setFont(new Font("SansSerif",Font.BOLD,14));
		c.gridy=4;
		c.insets=new Insets(5,5,5,5);
		this.add(v,c);
		JLabel f=new JLabel("Claire et Paul DURAND");
		f.setFont(new Font("SansSerif",Font.BOLD|Font.ITALIC,14));
		c.gridy=5;
		// The left inset of 100 pushes the signature right of the centred column.
		c.insets=new Insets(25,100,5,5);
		this.add(f,c);
		
	}
	
}
