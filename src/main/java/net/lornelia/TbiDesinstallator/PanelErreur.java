/*
 * Error screen of the uninstaller: one wrapped text area accumulates error messages and a second
 * accumulates Java stack frames, each inside a scroll pane. setMessage and setTrace append to the
 * existing text rather than replacing it, so several errors can pile up. The panel listens to its
 * own resizes to keep both panes proportional to its size.
 */
package net.lornelia.TbiDesinstallator;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Panneau d'affichage des erreurs survenues au cours du processus de désinstallation
 *
 */
public class PanelErreur extends JPanel implements ComponentListener {
	private static final long serialVersionUID = 1L;
	private JTextArea _lErreur;
	private JScrollPane _scLErreur;
	private JTextArea _tErreur;
	private JScrollPane _scTErreur;

	/**
	 * Panneau d'affichage des erreurs survenues au cours du processus de désinstallation
	 * @param td
	 */
	public PanelErreur(TbiDesinstallator td) {
		super();
		this.setLayout(new GridBagLayout());
		this.setBackground(new Color(255,180,180));
		GridBagConstraints c=new GridBagConstraints();

		// Affiche le message d'erreur
		JLabel l=new JLabel("Une erreur est survenue durant l'installation :");
		l.setFont(new Font("SansSerif",Font.BOLD,14));
		c.gridx=0;
		c.gridy=0;
		// Since c is reused for every row, each row sets its own insets. Those set here only
		// affect the heading and the message pane.
		c.insets=new Insets(5,5,0,5);
		this.add(l,c);
		_lErreur=new JTextArea();
		_lErreur.setFont(new Font("SansSerif",Font.BOLD,16));
		_lErreur.setForeground(Color.red);
		_lErreur.setLineWrap(true);
		_lErreur.setWrapStyleWord(true);
		_scLErreur=new JScrollPane(_lErreur,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		_scLErreur.setOpaque(false);
		c.gridy=1;
		c.insets=new Insets(25,5,25,5);
		this.add(_scLErreur,c);
		// Affiche les traces Java générées
		JLabel t=new JLabel("Traces Java de l'erreur :");
		t.setFont(new Font("SansSerif",Font.BOLD,14));
		c.gridy=2;
		c.insets=new Insets(0,0,0,0);
		// fill is never reset afterwards, so both the trace label and the trace pane stretch
		// across the width, while the rows above keep their natural width.
		c.fill=GridBagConstraints.HORIZONTAL;
		this.add(t,c);
		_tErreur=new JTextArea("");
		_tErreur.setBackground(new Color(255,230,230));
		_tErreur.setFont(new Font("SansSerif",Font.PLAIN,14));
		_tErreur.setLineWrap(true);
		_tErreur.setWrapStyleWord(true);
		_scTErreur=new JScrollPane(_tErreur,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		_scTErreur.setOpaque(false);
		c.gridy=3;
		this.add(_scTErreur,c);
		this.addComponentListener(this);
	}

	@Override
	public void componentHidden(ComponentEvent e) {
	}

	@Override
	public void componentMoved(ComponentEvent e) {
	}

	@Override
	public void componentResized(ComponentEvent e) {
		// Both panes take the panel width minus 10. The message pane gets one sixth of the height
		// and the trace pane one half: a 600x480 panel gives 590x80 and 590x240. Equal minimum and
		// maximum sizes keep GridBagLayout from altering them.
		this._scLErreur.setPreferredSize(new Dimension(this.getSize().width-10,this.getSize().height / 6));
		this._scLErreur.setMinimumSize(this._scLErreur.getPreferredSize());
		this._scLErreur.setMaximumSize(this._scLErreur.getPreferredSize());
		this._scTErreur.setPreferredSize(new Dimension(this.getSize().width-10,this.getSize().height / 2));
		this._scTErreur.setMinimumSize(this._scTErreur.getPreferredSize());
		this._scTErreur.setMaximumSize(this._scTErreur.getPreferredSize());
	}

	@Override
	public void componentShown(ComponentEvent e) {
	}
	
	/**
	 * Définit un message d'erreur
	 * @param message
	 */
	public void setMessage(String message) {
		// A newline separator is added only when the area already holds non-blank text. The first
		// message therefore starts without an empty line, and text that is only whitespace counts
		// as empty.
		this._lErreur.setText(this._lErreur.getText()+(!this._lErreur.getText().trim().equals("")?"\n":"")+message);
	}
	
	/**
	 * Définit une série de traces Java
	 * @param traces
	 */
	public void setTrace(StackTraceElement[] traces) {
		String s="";
		
		// A null array yields an empty string. A separating newline is still added if earlier
		// traces exist.
		if (traces!=null) {
			for (int i=0;i<traces.length;i++) {
				// Each frame goes on its own line, so the block ends with a newline.
				s+=traces[i].toString()+"\n";
			}
		}
		this._tErreur.setText(this._tErreur.getText()+(!this._tErreur.getText().trim().equals("")?"\n":"")+s);
	}
}
