/*
 * Runs in two stages, chosen by main. Without arguments it writes a launcher script for the
 * detected system and waits for it; the script reruns the same jar with the argument true, through
 * the elevate helper on Windows or through sudo elsewhere. With an argument it builds the wizard
 * window, which shows the bienvenue, progression, finalisation and erreur cards in a card layout.
 * _panneau holds the name of the current card and drives both button handling and window closing.
 * Showing the progression card starts a thread on run, which walks the actions read by
 * Parametrage, deletes each file, directory or shortcut, reports on PanelProgression and
 * re-enables Suivant at the end.
 */
package net.lornelia.TbiDesinstallator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class TbiDesinstallator extends JFrame implements WindowListener, ActionListener, Runnable
{
  private static final long serialVersionUID = 1L;

  /**
   * appNom and appVersion form the window title.
   */
  public static String appNom       = "TbiDesinstallator";
  public static String appVersion   = "1.0";
  public static String appAnnee     = "2012";

  public static int MESSAGE_ERREUR         = 1;
  public static int MESSAGE_INFORMATION    = 2;
  public static int MESSAGE_AVERTISSEMENT  = 3;

  private Parametrage       _params;

  // Interface ------------------------------------------------------------

  private PanelDeroulement        _pDeroulement;
  private PanelNavigation         _pNavigation;
  private PanelCardLayout         _pCardLayout;

  private PanelBienvenue          _pBienvenue;
  private static PanelProgression        _pProgression;
  private PanelFinalisation       _pFinalisation;
  private PanelErreur             _pErreur;

  /**
   * Shared with the panels through getCouleurFond; PanelProgression takes it as its background.
   */
  private Color           _coulFond     = new Color(200, 255, 200);
  /**
   * Name of the card on show, empty until affichePanneau first runs. The constructor,
   * windowClosing and actionPerformed all branch on it.
   */
  private String          _panneau      = "";

  public  static final int   _V_WINENV  = 1;
  public  static final int   _V_LINENV  = 2;
  public  static final int   _V_MACENV  = 3;
  
  private File               _repTbiSuite;
  
  public TbiDesinstallator(int iOS)
  {
    super(appNom + " " + appVersion);

    setBackground(_coulFond);
    // Without this, the frame would close before windowClosing could ask the user to confirm.
    setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

    addWindowListener(this);

    setSize(600, 400);
    setLayout(new BorderLayout());

    _params = new Parametrage();
    
    // Panneau erreur, with the navigation and its card, before PanelDeroulement, which may call
    // setErreur while it is built.
    _pErreur = new PanelErreur(this);
    _pNavigation = new PanelNavigation(this);
    _pCardLayout = new PanelCardLayout(this);
    _pCardLayout.addCard(_pErreur, "erreur");

    // Panneau déroulement
    _repTbiSuite = new File(_params.getRepertoireTbiSuite());
    // Its steps are later set with setEtape 1 to 3, and 0 on the error card.
    _pDeroulement = new PanelDeroulement(this, 3);

    _pBienvenue = new PanelBienvenue(this);
    _pProgression = new PanelProgression(this);
    _pFinalisation = new PanelFinalisation(this);

    // Ajout de tous les panneaux...
    _pCardLayout.addCard(_pBienvenue, "bienvenue");
    _pCardLayout.addCard(_pProgression, "progression");
    _pCardLayout.addCard(_pFinalisation, "finalisation");

    add(_pDeroulement, BorderLayout.WEST);
    add(_pCardLayout, BorderLayout.CENTER);
    
    // The error card, if setErreur has shown it, stays shown.
    if (! _panneau.equals("erreur"))
      {
	affichePanneau("bienvenue");
      }

    // Centrer la fenêtre.
    setLocationRelativeTo(getParent());
    // setVisible comes after the card is chosen, so the window opens on bienvenue or, after an
    // error during construction, on the error card.
    setVisible(true);
  }

  // Accesseurs -----------------------------------------------------------

  public File getRepertoireTbiSuite()
  {
    return _repTbiSuite;
  }

  // Gestionnaire d'événements fenêtre ------------------------------------

  public void windowActivated(WindowEvent e) {}
  
  public void windowClosed(WindowEvent e) {}
  
  /**
   * Quitte sans confirmation depuis les panneaux "finalisation" et "erreur".
   */
  public void windowClosing(WindowEvent e)
  {
    boolean bQuitter = false;

    if (_panneau.equals("finalisation") || _panneau.equals("erreur"))
      {
	bQuitter = true;
      }
    else
      {
	int iChoix = JOptionPane.showConfirmDialog(this, "Êtes-vous sûr de vouloir quitter la désinstallation ?", "Quitter ?", JOptionPane.YES_NO_OPTION);
            
	if (iChoix == JOptionPane.YES_OPTION)
	  {
	    bQuitter = true;
	  }
      }

    if (bQuitter == true)
      {
	setVisible(false);
	dispose();
	System.gc();
	// Any quit through the window ends with status 1, even from the finalisation card; only the
	// Quitter button there exits with 0.
	System.exit(1);
      }
  }
  
  public void windowDeactivated(WindowEvent e) { }
  
  public void windowDeiconified(WindowEvent e) { }
  
  public void windowIconified(WindowEvent e) { }
  
  public void windowOpened(WindowEvent e) { }

  // Autres méthodes ------------------------------------------------------
  // Objectif : Accesseurs.

  public Color getCouleurFond()
  {
    return _coulFond;
  }

  // --- Actions sur les boutons ------------------------------------------

  public void actionPerformed(ActionEvent e)
  {
    int iChoix;

    if (_panneau.equals("bienvenue"))
      {
	if (e.getSource() == _pNavigation.getSuivant())
	  {
	    // The name shown comes from the appnom line of the configuration. Confirming starts the
	    // uninstall thread through affichePanneau.
	    iChoix = JOptionPane.showConfirmDialog(this, "Êtes-vous sûr de vouloir désinstaller " + _params.getNomApplication() + " ?", "Continuer ?", JOptionPane.YES_NO_OPTION);

	    if (iChoix == JOptionPane.YES_OPTION)
	      {
		// réceptionner le click sur le bouton suivant..
		affichePanneau("progression");
	      }	  
	  }
      }
    else if (_panneau.equals("progression"))
      {
	// Traiter les boutons précédents et suivant..

	if (e.getSource() == _pNavigation.getPrecedent())
	  {
	    affichePanneau("bienvenue");
	  }
	
	if (e.getSource() == _pNavigation.getSuivant())
	  {
	    // Suivant is disabled when this card is entered, and only run re-enables it, after the
	    // last action.
	    affichePanneau("finalisation");
	  }
      }
    else if (_panneau.equals("finalisation"))
      {
	if (e.getSource() == _pNavigation.getSuivant())
	  {
	    System.exit(0);
	  }
      }
    else if (_panneau.equals("erreur"))
      {
	if (e.getSource() == _pNavigation.getSuivant())
	  {
	    System.exit(1);
	  }
      }
  }

  public PanelNavigation getPanelNavigation()
  {
    return _pNavigation;
  }

  public Parametrage getParametres()
  {
    return _params;
  }

  /**
   * Stores the card name before anything else, then adjusts the navigation buttons and step marker
   * for it, and switches the card last.
   */
  private void affichePanneau(String str)
  {
    _panneau = str;

    // Traiter l'affichage des composants du panneau de navigation suivant l'état.
    if (str.equals("bienvenue"))
      {
	_pDeroulement.setEtape(1);

	_pNavigation.affichePrecedent(false);
	_pNavigation.afficheSuivant(true);
      }

    if (str.equals("progression"))
      {
	_pDeroulement.setEtape(2);

	_pNavigation.activePrecedent(false);
	_pNavigation.activeSuivant(false);

	// Démarrer la désinstallation...
	Thread tProgression = new Thread(this);
	// Each entry into this card starts a new worker thread on run. The buttons disabled just above
	// keep the user from leaving the card while it works.
	tProgression.start();
      }

    if (str.equals("finalisation"))
      {
	_pDeroulement.setEtape(3);

	_pNavigation.affichePrecedent(false);
	// The Suivant button becomes the quit button; actionPerformed exits with status 0 when it is
	// pressed on this card.
	_pNavigation.setTexteSuivant("Quitter");
	_pNavigation.activeSuivant(true);
      }
    if (str.equals("erreur"))
      {
	// Null while PanelDeroulement is still being built.
	if (_pDeroulement != null)
	  {
	    _pDeroulement.setEtape(0);
	  }

	_pNavigation.affichePrecedent(false);
	_pNavigation.setTexteSuivant("Quitter");
	_pNavigation.activeSuivant(true);
      }

    _pCardLayout.affichePanneau(str);
  }

  /**
   * Shows the exception's message and stack trace on the error card. From there, both Suivant and
   * closing the window exit with status 1.
   */
  public void setErreur(Exception e)
  {
    _pErreur.setMessage(e.getMessage());
    _pErreur.setTrace(e.getStackTrace());

    affichePanneau("erreur");
  }
  
  public void run()
  {
    int                            iPrc;
    File                           f;
    Action                        action;
    Vector<Action>     lesActions;
    Vector<String> params;

    // This is null when the configuration has no action line, in which case the size call below
    // throws.
    lesActions = _params.getLesActions();

    for (int i = 0; i < lesActions.size(); i++)
      {
	action = lesActions.elementAt(i);
	params = action.getParametres();
	// Overall percent before this action: with 4 actions the bar shows 0, 25, 50 and 75, and
	// reaches 100 only after the loop.
	iPrc   = 100 * i / lesActions.size();

	// Chaque action correspond à une ligne du fichier de configuration.

	if (action.getType() == Action.V_SUPPRIMERFICHIER)
	  {
	    f = new File(params.elementAt(0));

	    // Skips a path ending with the class path string, which is the running jar when it is
	    // launched with -jar. The Windows and Mac launcher scripts delete the jar after this
	    // program ends.
	    if (! f.getAbsolutePath().endsWith( System.getProperty("java.class.path") ))
	      {
		_pProgression.setAction("Suppression du fichier " + f.getAbsolutePath() + "...", 100, iPrc);

		if (f.exists() == false)
		  {
		    // The dialog blocks this thread until it is dismissed. A missing file is only
		    // reported, and the loop goes on to the next action.
		    JOptionPane.showMessageDialog(null, f.getAbsolutePath() + " n'est pas présent ou a été déplacé...", "Avertissement !", JOptionPane.WARNING_MESSAGE);
		  }
		else
		  {
		    if (f.delete() == false)
		      {
			JOptionPane.showMessageDialog(null, "Impossible de supprimer " + f.getAbsolutePath() + "...", "Erreur !", JOptionPane.ERROR_MESSAGE);
		      }
		  }
	      }
	  }

	if (action.getType() == Action.V_SUPPRIMERREPERTOIRE)
	  {
	    f = new File(params.elementAt(0));

	    _pProgression.setAction("Suppression du répertoire " + f.getAbsolutePath() + " ...", 100, iPrc);

	    if (f.exists() == false)
	      {
		JOptionPane.showMessageDialog(null, f.getAbsolutePath()	+ " n'est pas présent ou a été déplacé...", "Avertissement !", JOptionPane.WARNING_MESSAGE);
	      }
	    else
	      {
		// File.delete removes a directory only when it is empty, so a directory that still has
		// content is reported as not deletable.
		if (f.delete() == false)
		  {
		    JOptionPane.showMessageDialog(null, "Impossible de supprimer " + f.getAbsolutePath() + "...", "Erreur !", JOptionPane.ERROR_MESSAGE);
		  }
	      }
	  }

	if (action.getType() == Action.V_SUPPRIMERRACCOURCI)
	  {
	    f = new File(params.elementAt(0));

	    _pProgression.setAction("Suppression du raccourci " + f.getAbsolutePath() + " ...", 100, iPrc);
		
	    if (f.exists() == false)
	      {
		JOptionPane.showMessageDialog(null, f.getAbsolutePath() + " n'est pas présent ou a été déplacé...", "Avertissement !", JOptionPane.WARNING_MESSAGE);
	      }
	    else
	      {
		if (f.delete() == false)
		  {
		    JOptionPane.showMessageDialog(null, "Impossible de supprimer " + f.getAbsolutePath() + "...", "Erreur !", JOptionPane.ERROR_MESSAGE);
		  }
	      }
	  }

	repaint();

	// One second per action, so ten actions take at least ten seconds, plus the time any dialogs
	// stay open.
	try { Thread.sleep(1000); } catch (Exception e2) { /* Pas nécessaire */ }
      }

    // The step bar goes back to 0 and the overall bar to 100.
    _pProgression.setAction("Fin de la désinstallation !", 0, 100);

    // Activer les boutons -> Suivant !
    _pNavigation.activePrecedent(false);
    // Enabling Suivant is what lets actionPerformed move on to the finalisation card.
    _pNavigation.activeSuivant(true);
  }

  public static int trouveOS()
  {
	  // Checked in order: windows, then linux, then mac. A name matching none of them, such as
	  // SunOS, falls back to Windows.
	  String osName = System.getProperty("os.name").toLowerCase();  

	  if ( osName.contains("windows") )
	  {
		  return _V_WINENV;
	  }
	  
	  if ( osName.contains("linux") )
	  {
		  return _V_LINENV;
	  }	  

	  if ( osName.contains("mac") )
	  {
		  return _V_MACENV;
	  }
	  
	  // Par défaut : Windows.
	  return _V_WINENV;
  }
  
  /**
   * Copies a class path resource to destination in 1024-byte chunks and marks the copy for
   * deletion when this JVM exits. A missing resource throws before any file is created.
   */
  public static void desarchiveRessource(String nomRessource, String destination) throws Exception
  {
      OutputStream out;
      InputStream  in; 
      byte[]       buffer; 
      File         resFichier;
      int          taille;

      in = TbiDesinstallator.class.getClassLoader().getResourceAsStream(nomRessource);
      
      if ( in != null )
      {
          buffer = new byte[1024];
          resFichier = new File(destination);
          
          resFichier.deleteOnExit();
          
          out = new FileOutputStream(resFichier);
      
	      while ( (taille = in.read(buffer)) != -1 )
	      {
	          out.write(buffer, 0, taille);
	      }
    
	      in.close();
	      out.close();
      }
      else
      {
    	  throw new Exception("ressource " + nomRessource + " non présente dans le fichier jar...");
      }
  }  
  
  public static void creeLanceur (int iOS)
  {
	// Example: a class path of /opt/u/app.jar gives /opt/u. A class path with no separator makes
	// substring throw, and the working directory is kept.
	File repTravail = new File( System.getProperty("user.dir") );
	
	try
	{
		String chemin = System.getProperty("java.class.path");      
		chemin = chemin.substring(0, chemin.lastIndexOf(java.io.File.separator));
		repTravail = new File(chemin);
      }
      catch (Exception e2) { }
	
     if (iOS == _V_WINENV)
     {
    	JOptionPane.showMessageDialog(null, "Creation du lanceur pour Windows", "Information", JOptionPane.INFORMATION_MESSAGE);
    	
         try
         {
                 PrintWriter fichier;
                 File lanceur = new File(repTravail, "lanceur.cmd");
                 File elevateur = new File(repTravail, "elevate");
                 
                 fichier = new PrintWriter(new FileWriter(lanceur));
                 // lanceur.cmd passes cmd /C desinstallateur.cmd to the extracted elevate file, so
                 // the second script runs under it.
                 fichier.println( "\"" + elevateur.getAbsolutePath() + "\" cmd /C \"" + repTravail.getAbsolutePath() + java.io.File.separator + "desinstallateur.cmd\"" );
                 fichier.close();
                 
                 // Créer le desinstallateur.cmd
                 
                 File finalisation = new File(repTravail, "desinstallateur.cmd");
                 PrintWriter prw = new PrintWriter( new FileWriter(finalisation) );
                 
                 prw.println( "@echo off" );
                 
                 // The extra argument true makes main open the window instead of writing a
                 // launcher again. After java returns, the script deletes the jar, the launcher
                 // and itself.
                 prw.println( "\"" + System.getProperty("java.home") + "\\bin\\java.exe\" -jar \"" + System.getProperty("java.class.path") + "\" true" );
                 prw.println( "del \"" + System.getProperty("java.class.path") + "\"" );
                 prw.println( "del \"" + lanceur.getAbsolutePath() + "\"" );
                 prw.println( "del \"" + finalisation.getAbsolutePath() + "\"" );
                 prw.close();
                 
                 lanceur.setExecutable(true);
                 
                 // Déployer les fichiers pour forcer l'élévation...

                 desarchiveRessource("elevate.cmd", repTravail.getAbsolutePath() + java.io.File.separator + "elevate.cmd" );
                 desarchiveRessource("elevate.vbs", repTravail.getAbsolutePath() + java.io.File.separator + "elevate.vbs" );
                                  
     			// Executer et attendre
     			Process p = Runtime.getRuntime().exec( new String[] { lanceur.getAbsolutePath() } );
     			// This JVM waits for the launcher, so creeLanceur, and with it main, returns only
     			// once the launcher has ended.
     			p.waitFor();
                 
         }
         catch (Exception e2)
         {
		    JOptionPane.showMessageDialog(null, "Impossible de créer ou d'exécuter le lanceur...", "Erreur !", JOptionPane.ERROR_MESSAGE);
         }
     }
     
     if (iOS == _V_LINENV)
     {
        JOptionPane.showMessageDialog(null, "Creation du lanceur pour Linux", "Information", JOptionPane.INFORMATION_MESSAGE);

        try
        {
        	PrintWriter p;
                File lanceur = new File(repTravail, "lanceur.sh");
                // The Linux and Mac launchers are removed when this JVM exits rather than by the
                // script itself.
                lanceur.deleteOnExit();
                
                p = new PrintWriter(new FileWriter(lanceur));
                p.println("#!/bin/sh");
                p.println("sudo \"" + System.getProperty("java.home") + "/bin/java\" -jar \"" + System.getProperty("java.class.path") + "\" true" );
                p.close();
                
                lanceur.setExecutable(true);
                
                // Executer et attendre
                Process pInstallation = Runtime.getRuntime().exec(new String[] { "xterm", "-e", lanceur.getAbsolutePath() });
                pInstallation.waitFor();
        }
        catch (Exception e2)
        {
        	JOptionPane.showMessageDialog(null, "Impossible de créer ou d'exécuter le lanceur...", "Erreur !", JOptionPane.ERROR_MESSAGE);      	
        }
     }
		
     if (iOS == _V_MACENV)
     {
    	 JOptionPane.showMessageDialog(null, "Creation du lanceur pour Mac OS X", "info", JOptionPane.INFORMATION_MESSAGE );
         
         try
         {
                 File lanceur  = new File(repTravail, "lanceur.command" );
                 lanceur.deleteOnExit();
                
                 PrintWriter p = new PrintWriter(new FileWriter(lanceur));
                 p.println("#!/bin/sh");
                 p.println("cd \"$(dirname \"$0\")\"");  // Important !
                 p.println("sudo \"" + System.getProperty("java.home") + "/bin/java\" -jar \"" + System.getProperty("java.class.path") + "\" true" );
                 p.println("sudo rm -f \"" + System.getProperty("java.class.path") + "\"" );               
                 p.close();
                 lanceur.setExecutable(true);
                
                 // Executer et attendre
                 Process pInstallation = Runtime.getRuntime().exec( new String[] { "/usr/bin/open", "-W", "-a", "Terminal", lanceur.getAbsolutePath() } );
                 pInstallation.waitFor();
         }
         catch (Exception e2)
         {
         	JOptionPane.showMessageDialog(null, "Impossible de créer ou d'exécuter le lanceur...", "Erreur !", JOptionPane.ERROR_MESSAGE);
         }
     }
   }
  
  public static void main( String[] args )
  {
	  // With no argument, main writes and runs a launcher. Any argument, such as the one the
	  // launchers pass, opens the uninstall window.
	  if ( args.length == 0 )
	  {
		  creeLanceur( trouveOS() );
	  }
	  else
	  {
		  // OK, les droits ont été demandés.

		  // Lancer le programme.
		  new TbiDesinstallator( trouveOS() );
	  }
  }
}
