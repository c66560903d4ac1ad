/*
 * Shows the progress of the uninstall: a bold, word-wrapped line of text above two
 * BarreProgression bars, one for the current step and one for the whole run. setAction sets the
 * text and both bars in one call. The panel listens to its own resizes so that both bars stay as
 * wide as the panel and a twelfth of its height.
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

import javax.swing.JPanel;
import javax.swing.JTextArea;

public class PanelProgression extends JPanel implements ComponentListener
{
	private static final long serialVersionUID = 1L;
	private BarreProgression _bpFichier;
	private BarreProgression _bpTotalite;
	private JTextArea _lAffichage;

	public PanelProgression(TbiDesinstallator tbidesinstallator)
	{
		super();

		setLayout(new GridBagLayout());
		setBackground(tbidesinstallator.getCouleurFond());

		// One constraints object serves all three adds. gridy and insets are changed before each
		// add, while fill stays HORIZONTAL throughout.
		GridBagConstraints gbcNouveauComposant = new GridBagConstraints();

		_lAffichage = new JTextArea("");
		_lAffichage.setOpaque(false);
        _lAffichage.setLineWrap(true);
		_lAffichage.setWrapStyleWord(true);
		_lAffichage.setFont(new Font("SansSerif", Font.BOLD, 12));
		gbcNouveauComposant.fill = GridBagConstraints.HORIZONTAL;
		gbcNouveauComposant.gridx = 0;
		gbcNouveauComposant.gridy = 0;
		add(_lAffichage, gbcNouveauComposant);

		_bpFichier = new BarreProgression("%");
		_bpFichier.setBiColors(new Color(128, 200, 128), Color.white);
		_bpFichier.setProgression(0);
		gbcNouveauComposant.gridy = 1;
		gbcNouveauComposant.insets = new Insets(30, 0, 0, 0);
		add(_bpFichier, gbcNouveauComposant);

		_bpTotalite = new BarreProgression("Totalité de la désinstallation...");
		_bpTotalite.setBiColors(new Color(60, 200, 60), Color.white);
		_bpTotalite.setProgression(0);
		gbcNouveauComposant.gridy = 2;
		gbcNouveauComposant.insets = new Insets(15, 0, 0, 0);
		add(_bpTotalite, gbcNouveauComposant);

		addComponentListener(this);
	}

	public void componentHidden(ComponentEvent evt)
	{
	}

	public void componentMoved(ComponentEvent evt)
	{
	}

	public void componentResized(ComponentEvent evt)
	{
        // Example: a 600 by 360 panel gives bars of 600 by 30. Min and max are pinned to that size
        // so the layout cannot shrink or stretch them.
        _bpFichier.setPreferredSize(new Dimension(getSize().width, getSize().height / 12));
        _bpFichier.setMinimumSize(_bpFichier.getPreferredSize());
        _bpFichier.setMaximumSize(_bpFichier.getPreferredSize());

        _bpTotalite.setPreferredSize(new Dimension(getSize().width, getSize().height / 12));
        _bpTotalite.setMinimumSize(_bpTotalite.getPreferredSize());
        _bpTotalite.setMaximumSize(_bpTotalite.getPreferredSize());
	}

	public void componentShown(ComponentEvent evt)
	{
	}

	/**
	 * Sets the text first, then the step bar, then the overall bar.
	 */
	public void setAction(String s, int iSousPrc, int iPrc)
	{
		_lAffichage.setText(s);
		setSubProgression(iSousPrc);
		setProgression(iPrc);
	}

	public void setSubProgression(int iPrc)
	{
		_bpFichier.setProgression(iPrc);
	}

	public void setProgression(int iPrc)
	{
		_bpTotalite.setProgression(iPrc);
	}
}
