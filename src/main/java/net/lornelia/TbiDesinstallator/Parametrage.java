package net.lornelia.TbiDesinstallator;

import java.awt.Font;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Reads the /desinstallation.txt resource in the class path, one "key|value" setting per line.
 */
public class Parametrage
{
  private String	_nomApplication;
  private String	_versionApplication;
  private String	_nomPoliceTitre;
  private int		_taillePoliceTitre;
  private String	_repTbiSuite;
    
  private Vector<Action> _lesActions;

  public Parametrage()
  {
    // If the resource is absent, the reader construction throws. The catch only prints the error,
    // so every field stays null, or 0 for the font size. The reader and the stream are closed even
    // when a line throws.
    try (InputStream    is = getClass().getResourceAsStream("/desinstallation.txt");
	 BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8")))
      {
	String str       = "";
      
	while ((str = br.readLine()) != null)
	  {
	    analyse(str.trim());
	  }
      }
    catch (Exception e)
      {
	System.err.println( e );
      }
  }
  
  private void analyse(String ligne)
  {
    // A line without two '|' tokens, an empty one for example, is skipped. Any tokens after the
    // second are ignored here.
    StringTokenizer stk = new StringTokenizer(ligne, "|");

    if (stk.countTokens() < 2)
      {
	return;
      }
    
    // Keys are matched case-insensitively, but values keep their case. Unknown keys are ignored,
    // and a repeated key keeps its last value.
    String cle    = stk.nextToken().toLowerCase();
    String valeur = stk.nextToken();
    
    // Lignes concernant l'application...

    if ( cle.equals("appnom") )
      {
	_nomApplication = valeur;
      }

    if ( cle.equals("appversion") )
      {
	_versionApplication = valeur;
      }

    // Lignes concernant la police du titre...

    if ( cle.equals("nompolicetitre") )
      {
	_nomPoliceTitre = valeur;
      }

    if ( cle.equals("hauteurpolicetitre") )
      {
	_taillePoliceTitre = Integer.parseInt(valeur);
      }

    if ( cle.equals("reptbisuite") )
      {
	_repTbiSuite = valeur;
      }

    // Lignes commençant par ACTION...

    if ( cle.startsWith("action") )
      {
	if ( _lesActions == null )
	  {
	    _lesActions = new Vector<Action>();
	  }

	// The whole trimmed line, not just the value, is passed to Action. The actions run in file
	// order.
	_lesActions.addElement( new Action(ligne) );
      }
  }

  public String getNomApplication()
  {
    return _nomApplication;
  }

  public String getVersionApplication()
  {
    return _versionApplication;
  }

  public Font getPoliceTitre()
  {
    return new Font(_nomPoliceTitre, Font.BOLD, _taillePoliceTitre);
  }

  public String getRepertoireTbiSuite()
  {
    return _repTbiSuite;
  }

  /**
   * Returns null if the file held no "action" line.
   */
  public Vector<Action> getLesActions()
  {
    return _lesActions;
  }
}
