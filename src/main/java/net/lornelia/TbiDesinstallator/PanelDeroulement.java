package net.lornelia.TbiDesinstallator;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Panel indiquant les étapes déjà réalisées, ainsi que l'étape en cours
 *
 */
public class PanelDeroulement extends JPanel implements ComponentListener {
	private static final long serialVersionUID = 1L;
	private Vector<Etape> _lesEtapes;
	private int _nbEtapes=0;
	private int _bordure=5;
	
	/**
	 * Panel indiquant les étapes déjà réalisées, ainsi que l'étape en cours
	 * @param td
	 * @param nbEtapes
	 */
	public PanelDeroulement(TbiDesinstallator td, int nbEtapes) {
		super();
		this._nbEtapes=nbEtapes;
		setBackground(td.getCouleurFond());
		// One row per step plus one for image 0.
		setLayout(new GridLayout(nbEtapes+1,1));
		// Ajoute les images d'animation des étapes
		_lesEtapes=new Vector<Etape>();
		try {
			// Loads e0<i>.png and e0<i>s.png for i from 0 to nbEtapes; i=12 gives "e012.png". A
			// missing resource ends the loop and is reported through setErreur.
			for (int i=0;i<=nbEtapes;i++) {
				_lesEtapes.addElement(new Etape(this.getClass().getResource("/images/e0"+i+".png"),this.getClass().getResource("/images/e0"+i+"s.png")));
			}
			// Steps 1..n are added first and image 0 last, so image 0 sits in the bottom row.
			for (int i=1;i<=nbEtapes;i++) {
				this.add(_lesEtapes.elementAt(i));
			}
			// Selecting step 1 needs nbEtapes ≥ 1. Otherwise elementAt(1) throws and the error
			// goes to setErreur.
			this.add(_lesEtapes.elementAt(0));
			// Marque la première étape comme étant 'en cours'
			_lesEtapes.elementAt(1).setSelected(true);
		} catch (Exception e) {
			td.setErreur(e);
		}
		// Gestionnaire d'événement
		this.addComponentListener(this);
		// Bordures
		this.setBorder(BorderFactory.createEmptyBorder(_bordure,_bordure,_bordure,_bordure));
	}
	
	@Override
	public void componentHidden(ComponentEvent e) {
	}

	@Override
	public void componentMoved(ComponentEvent e) {
	}

	@Override
	public void componentResized(ComponentEvent e) {
		Dimension d=this.getSize();
		int taille;
		d.height-=(2*_bordure);
		// Square side = inner height / (n+1). With height 610, border 5 and n=3, that is 600/4 =
		// 150. The preferred width adds the two side borders.
		taille=d.height/(this._nbEtapes+1);
		for (int i=0;i<this._nbEtapes+1;i++) {
			this._lesEtapes.elementAt(i).setPreferredSize(new Dimension(taille,taille));
			this._lesEtapes.elementAt(i).setMinimumSize(this._lesEtapes.elementAt(i).getPreferredSize());
			this._lesEtapes.elementAt(i).setMaximumSize(this._lesEtapes.elementAt(i).getPreferredSize());
		}
		this.setPreferredSize(new Dimension(taille+(2*_bordure),d.height+(2*_bordure)));
	}

	@Override
	public void componentShown(ComponentEvent e) {
	}

	/**
	 * Définit l'étape qui est en cours
	 * @param etape : Le rang de l'étape, à partir de 0
	 */
	public void setEtape(int etape) {
		// etape ranges from 0 to nbEtapes, where 0 is the bottom image. Everything is deselected
		// first so exactly one step is highlighted.
		for (int i=0;i<this._nbEtapes+1;i++) {
			this._lesEtapes.elementAt(i).setSelected(false);
		}
		_lesEtapes.elementAt(etape).setSelected(true);
	}

}
