package net.lornelia.TbiDesinstallator;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Classe interne (package)
 * Définition d'une action à effectuer lors de la désinstallation du logiciel
 *
 */
class Action {
	// Valeurs possibles pour le type d'action
	public static int V_SUPPRIMERFICHIER=1;
	public static int V_SUPPRIMERREPERTOIRE=2;
	public static int V_SUPPRIMERRACCOURCI=3;
	
	private int _rang;
	private int _type;
	private Vector<String> _parametres;
	
	/**
	 * Création d'une action à partir de sa description textuelle, au format :
	 * action[numéro]|[Type d'action]|[Paramètre 1]|...|[Paramètre n]
	 * Les paramètres varient de nombre suivant le type d'action
	 * @param ligne
	 */
	public Action(String ligne) {
		StringTokenizer st;
		String s;
		
		// Fields are split on '|'. StringTokenizer skips empty fields, so "a||b" yields two tokens
		// rather than three.
		st=new StringTokenizer(ligne,"|");
		s=st.nextToken().toLowerCase();
		if (s.startsWith("action")) {
			// "action" is 6 characters long, so the rest of the token is the rank: "action12"
			// gives 12. A suffix that is not a number throws NumberFormatException.
			this._rang=Integer.parseInt(s.substring(6));
			// Type de l'action
			s=st.nextToken().toLowerCase();
			// A type name that is not recognised leaves _type at 0, which matches none of the V_
			// constants.
			if (s.equals("supprimerfichier")) this._type=Action.V_SUPPRIMERFICHIER;
			if (s.equals("supprimerrepertoire")) this._type=Action.V_SUPPRIMERREPERTOIRE;
			if (s.equals("supprimerraccourci")) this._type=Action.V_SUPPRIMERRACCOURCI;
			// The vector exists only when at least one parameter follows, so getParametres returns
			// null for an action without parameters.
			if (st.hasMoreTokens()) this._parametres=new Vector<String>();
			// Parametres de l'action
			while (st.hasMoreTokens()) {
				this._parametres.addElement(st.nextToken());
			}
		}
	}

	/**
	 * Renvoie le rang de l'action
	 * @return
	 */
	public int getRang() {
		return this._rang;
	}

	/**
	 * Renvoie le type de l'action
	 * @return
	 */
	public int getType() {
		return this._type;
	}
	
	/**
	 * Renvoie les paramètres de l'action
	 * @return
	 */
	public Vector<String> getParametres() {
		return this._parametres;
	}
	
}
