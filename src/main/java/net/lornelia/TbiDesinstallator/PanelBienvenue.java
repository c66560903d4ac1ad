/*
 * Builds the welcome screen of the uninstaller in a single GridBagLayout column: the application
 * name and version taken from the parameters of td, a "Désinstallation" heading, a scrollable
 * notice text, then a "Bienvenue !" greeting. The panel listens to its own resize events so that
 * componentResized can size the notice's scroll pane in proportion to the panel.
 */
package net.lornelia.TbiDesinstallator;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class PanelBienvenue extends JPanel implements ComponentListener {
	private static final long serialVersionUID = 1L;
	
	protected Font _policeTitre;
	protected Font _policeVersion;
	protected Font _policeLicence=new Font("SansSerif",Font.PLAIN,14);
	protected JPanel _listeLicences;
	protected JScrollPane _listeScroller;
	protected JTextArea _licences=new JTextArea("");

	public PanelBienvenue(TbiDesinstallator td) {
		JLabel l;
		GridBagConstraints c;
		String espaces;
		Color couleurFond=null,couleurTitre=null;

		// Registering itself is what lets componentResized run. Until the first resize, the scroll
		// pane keeps its own preferred size.
		this.addComponentListener(this);
		this.setLayout(new GridBagLayout());
		this.setBackground(td.getCouleurFond());
		c=new GridBagConstraints();
		
		// Titre
		this._policeTitre=td.getParametres().getPoliceTitre();
		// The version font is 70% of the title size, so a 30pt title gives a 21pt version.
		_policeVersion=_policeTitre.deriveFont(_policeTitre.getSize()*0.7f);
		l=new JLabel(td.getParametres().getNomApplication());
		l.setFont(_policeTitre);
		// Ligne 0
		c.gridx=0;
		c.gridy=0;
		this.add(l,c);
		
		espaces="";
		// Each cell is centred, so the leading spaces push the version to the right of the centre.
		// Their count is the name length times 1.5, truncated: a 9-character name gives 13 spaces.
		for (int i=0;i<(int)(td.getParametres().getNomApplication().length()*1.5);i++) espaces+=" ";
		l=new JLabel(espaces+td.getParametres().getVersionApplication());
		l.setFont(this._policeVersion);
		// Ligne 1
		c.gridy=1;
		this.add(l,c);
		// Titre
		l=new JLabel("Désinstallation");
		l.setFont(new Font("SansSerif",Font.BOLD,40));
		// Couleur du message de bienvenue
		couleurFond=td.getCouleurFond();
		// The heading colour halves red and blue and divides green by 1.5. A (200,220,240)
		// background gives (100,146,120), a darker, greener shade of the background.
		couleurTitre=new Color(couleurFond.getRed()/2,(int)(couleurFond.getGreen()/1.5),couleurFond.getBlue()/2);
		l.setForeground(couleurTitre);
		// Ligne 2
		c.gridy=2;
		// Every add reuses c, and weighty is never reset. Spare height is therefore shared 2:3:1
		// between rows 2, 4 and 7, while rows 0 and 1 get none. No component is placed in rows 3,
		// 5 or 6.
		c.weighty=2;
		this.add(l,c);
		
		// Licences
		_licences.setFont(this._policeLicence);
		_licences.setBackground(Color.lightGray);
		_licences.setLineWrap(true);
		_licences.setWrapStyleWord(true);
		_licences.setText("TbiDésinstallator est le logiciel de désinstallation de la suite de logiciels 'TbiSuite', créé par Claire et Paul DURAND (05/2012) et développé sous licence CeCILL v2 (http://www.cecill.info/licences/Licence_CeCILL_V2-fr.html)\n*** Retrouvez l'ensemble de nos logiciels sur notre site : http://logiciels.example/ ***");		_listeScroller=new JScrollPane(_licences,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		_listeScroller.setOpaque(false);
		// Ligne 4
		c.gridy=4;
		c.weighty=3;
		this.add(_listeScroller,c);
		
		// Message de bienvenue
		l=new JLabel("Bienvenue !");
		l.setFont(new Font("SansSerif",Font.BOLD,35));
		// Couleur du message de bienvenue
		l.setForeground(couleurTitre);
		// Ligne 7
		c.gridy=7;
		c.weighty=1;
		this.add(l,c);
		
		
		// Bordures
		this.setBorder(BorderFactory.createEmptyBorder(20,30,20,30));
	}
	
	@Override
	public void componentHidden(ComponentEvent e) {
	}

	@Override
	public void componentMoved(ComponentEvent e) {
	}

	@Override
	public void componentResized(ComponentEvent e) {
		// The pane is sized to the panel width minus 100 and a quarter of its height. An 800x600
		// panel gives 700x150. Setting the minimum and maximum to the same value stops the layout
		// from stretching or squeezing it.
		this._listeScroller.setPreferredSize(new Dimension(this.getSize().width-100,this.getSize().height / 4));
		this._listeScroller.setMinimumSize(this._listeScroller.getPreferredSize());
		this._listeScroller.setMaximumSize(this._listeScroller.getPreferredSize());
	}

	@Override
	public void componentShown(ComponentEvent e) {
	}
}
