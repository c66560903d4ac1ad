package net.lornelia.TbiDesinstallator;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.JComponent;

/**
 * Classe JComponent gérant l'affichage d'une étape
 */
class Etape extends JComponent {
	/**
	 * Displays one of two images depending on whether the step is selected, stretched to the
	 * component's size.
	 */
	private static final long serialVersionUID = 1L;
	
	// Images sous-jacentes et état de leur chargement
	protected BufferedImage image;		// Image non-sélectionnée
	protected BufferedImage imageSelect;// Image sélectionnée
	protected boolean chargementTermine=false;	// Booléen : Vrai si le chargement est terminé
	
	// Booléens indiquant l'état de cette étape
	protected boolean _pret=false;		// Vrai si disponible
	protected boolean _selectionnee=false;	// Vrai si sélectionnée

	/**
	 * Classe JComponent gérant l'affichage d'une des images de la suite animée dessinant les étapes de l'installation
	 * @param urlImage
	 * @param urlImageSelect
	 * @throws Exception
	 */
	public Etape(URL urlImage, URL urlImageSelect) throws Exception {
		super();
		// Charge les images (Non sélectionnée et sélectionnée)
		setImages(urlImage, urlImageSelect);
	}

	/**
	 * Spécifie si l'étape est en sélectionnée ou non
	 * @param aSelectionner
	 */
	public void setSelected(boolean aSelectionner) {
		// repaint is needed so the other image is drawn.
		this._selectionnee=aSelectionner;
		this.repaint();
	}
	
	/**
	 * Charge les images représentant l'installation
	 * @param urlImageSelect 
	 * @param urlImage 
	 */
	public void setImages(URL urlImage, URL urlImageSelect) throws Exception {
		// If either read fails, both images are reset to null before rethrowing, so a half-loaded
		// pair is never kept.
		try {
			// ImageIO.read returns null when no reader matches the data, and it throws when the
			// URL is null.
			image=ImageIO.read(urlImage);
			imageSelect=ImageIO.read(urlImageSelect);
			attenteChargement();
		} catch (Exception e) {
			image=null;imageSelect=null;
			throw e;
		}
	}
	
	/**
	 * Attend le chargement des images
	 * @throws Exception
	 */
	private void attenteChargement() throws Exception {
		int cpt=0;
		
		// Waits in 100 ms steps, at most 30 of them (3 s), while an image is null. A null from
		// ImageIO.read is not re-read, so in that case the loop only delays. The width and height
		// checks have no count limit.
		while ((cpt<30 && (image==null || imageSelect==null)) || (image!=null && (image.getWidth(null)<0 || image.getHeight(null)<0)) || (imageSelect!=null && (imageSelect.getWidth(null)<0 || imageSelect.getHeight(null)<0))) {
			try {
				Thread.sleep(100);
				cpt++;
			} catch (Exception e) {
				throw e;
			}
		}
		// Ready only when both images exist. Otherwise paint draws nothing and _pret stays false.
		if (image!=null && imageSelect!=null) {
			this.chargementTermine=true;
			this._pret=true;
		}
	}
		
	/**
	 * Dessine le composant
	 */
	@Override
	public void paint(Graphics g) {
		Dimension d=this.getSize();
		Graphics2D g2=(Graphics2D) g;
		// Rendu
		g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g2.setRenderingHint(RenderingHints.KEY_RENDERING,RenderingHints.VALUE_RENDER_QUALITY);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION,RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
		g2.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING,RenderingHints.VALUE_COLOR_RENDER_QUALITY);
		g2.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL,RenderingHints.VALUE_STROKE_PURE);
		g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		
		// Nothing is drawn until loading has finished. The image fills the whole component, so the
		// aspect ratio is not preserved.
		if (this.chargementTermine) {
			if (this._selectionnee && imageSelect!=null) {
				g.drawImage(imageSelect, 0, 0, d.width, d.height, this);
			} else {
				if (!this._selectionnee && image!=null) {
					g.drawImage(image, 0, 0, d.width, d.height, this);
				}
			}
		}
	}
}
