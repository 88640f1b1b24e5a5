/*
 * Renders the cover page of an s1005 financial statement into a PDF from the values held in an
 * Info object. createPdf records the file paths, opens the document, and returns right away with
 * any error text createDoc gives. It then draws labels with drawParag and named fields with
 * drawField, and steers the layout through the inherited defaults defX, defY, defH, defW, defFontS
 * and defOptions, which each step changes before the next draw. Any Throwable raised while drawing
 * becomes an error string; otherwise the result of finalizeDoc is returned.
 */
package s1005;

import dec.Info;

import pdf.PdfRoot;

public class Pdf_v0 extends PdfRoot {
	/**
	 * Holds what createDoc returned for the current call; a non-empty value means the document
	 * could not be created.
	 */
	String txt="";
	public String createPdf(Info info, String pdfFile, String xmlFile, String attFile) {
		setParams(pdfFile, xmlFile, attFile);

	// Definire variabile si flaguri (locale fiecarui apel)
		String s = null;
		double y;
		int val;

		// Creare document si definire sectiuni
		txt = createDoc(false);
		// A null or empty string from createDoc counts as success; anything else is handed back
		// unchanged, so nothing is drawn.
		if(txt!=null && !txt.equals(""))
			return txt;

		try {
		// Setare initiala variabile interne
		drawParag(" "); // important sa fie primul apel drawParag

		// drawParag and drawField fall back on these defaults when they get null for a position or
		// size; later steps subtract a gap from defY before each new block.
		defX  = 40.0f;
		defY  = 820;
		defH  =  13.0f;
		defW  =  100.0f;

		defFontS  =  16.0f;
		defOptions = 16;
		s="Tip situatie financiara: " + info.getValue("tip_bilant");
		drawParag(s, 380.0, null, null, null, 128);

		// Scriere SUMA CONTROL
		defY -= 20;
		defFontS  =  12.0f;
		// The y that drawParag returns is passed to the next drawField, so the value sits on the
		// same line as its label.
		y = drawParag("Suma de control: ", 320.0, null, null, null, 128);
		drawField("totalPlata_A", info._sumaControl, 420.0, y, 130.0, null, 15);
		defY -= 80;
		// Entitatea
		defFontS  =  10.0f;
		y = drawParag("Entitatea");
		// These three fields get no position, so drawField places them from the current defaults;
		// the entity name below reuses the y from its label.
		drawField("d_rec", " ", null, null, 20.0, 0.0, 1024);
		drawField("luna_r", info._luna, null, null, 20.0, 0.0, 1024);
		drawField("an_r", info._an, null, null, 20.0, 0.0, 1024);

		drawField("den", info._denumire, 80.0, y, 480.0, null, 15);
		y = drawParag("Adresa");
		drawField("adresa", info._adresa, 80.0, y, 480.0, null, 15);

		y = drawParag("Numar din registrul comertului");
		drawField("reg", info._telefon, 180.0, y, 100.0, null, 15);
		drawParag("Cod unic de inregistrare", 320.0, y);
		drawField("cif", info._cif, 440.0, y, 120.0, null, 15);

		y = drawParag("Forma de proprietate");

		// codul formei de proprietate vine in campul fax
		val=0;
		try{
		// Any parse failure, including null or non-numeric text, is swallowed and leaves val at 0,
		// which the switch turns into an empty string.
		val = Integer.parseInt(info._fax);
		}
		catch(Throwable t)
		{;}

		// Turns the numeric ownership code into its description; for example "35" gives "SC cu
		// raspundere limitata", while a code not listed, such as 10 or 0, leaves the field empty.
		switch(val)
		{
		case 11:
			s="Regii autonome"	; break ;
		case 12:
			s="SC cu capital integral de stat"	; break ;
		case 13:
			s="Alte unitati economice de stat netransformate în SC sau regii autonome"	; break ;
		case 14:
			s="Companii si societati nationale"	; break ;
		case 15:
			s="Societati comerciale reprezentand filiale ale unor societati comerciale cu capital integral de stat"	; break ;
		case 21:
			s="SC cu capital de stat autohton si de stat strain (capital de stat sub 50%)"	; break ;
		case 22:
			s="SC cu capital de stat si privat autohton si strain (capital de stat sub 50%)"	; break ;
		case 23:
			s="SC cu capital de stat si privat autohton (capital de stat sub 50%)"	; break ;
		case 24:
			s="SC cu capital de stat si privat strain (capital de stat sub 50%)"	; break ;
		case 25:
			s="SC cu capital de stat autohton si de stat strain (capital de stat >= 50 %)"	; break ;
		case 26:
			s="SC cu capital de stat si privat autohton si strain (capital de stat >= 50 %)"	; break ;
		case 27:
			s="SC cu capital de stat si privat autohton (capital de stat >= 50 %)"	; break ;
		case 28:
			s="SC cu capital de stat si privat strain (capital de stat >= 50 %)"	; break ;
		case 29:
			s="Societati comerciale reprezentand filiale ale unor societati comerciale cu capital majoritar de stat"	; break ;
		case 31:
			s="SC in nume colectiv"	; break ;
		case 32:
			s="SC in comandita simpla"	; break ;
		case 33:
			s="SC in comandita pe actiuni"	; break ;
		case 34:
			s="SC pe actiuni"	; break ;
		case 35:
			s="SC cu raspundere limitata"	; break ;
		case 36:
			s="Societati agricole"	; break ;
		case 37:
			s="SC cu capital de stat, privatizate în cursul anului de raportare"	; break ;
		case 41:
			s="Cooperative de consum"	; break ;
		case 42:
			s="Cooperative mestesugaresti"	; break ;
		case 43:
			s="Cooperative si asociatii agricole netransformate"	; break ;
		case 44:
			s="Cooperative de credit"	; break ;
		case 50:
			s="SC apartinand organizatiilor si institutiilor politice si obstesti"	; break ;
		default:
			s="";
		}
		drawField("forma_proprietate", s, 180.0, y, 380.0, null, 15);

		y = drawParag("CAEN");
		drawField("caen", info._mail, 80.0, y, 480.0, null, 15);

		defY -= 70;
		defFontS = 16.0f;
		// The year from Info completes the closing date printed in this heading.
		drawParag("Situatii financiare incheiate la 31.12."+info._an+" de catre entitatile al caror exercitiu", 40.0, null, null, null, 128);
		drawParag("financiar coincide cu anul calendaristic", 40.0, null, null, null, 128);

		defY -= 20;
		defFontS = 16.0f;
		drawParag("F10 - BILANT SIMPLIFICAT", 40.0, null, null, null, 128);
		drawParag("F20 - CONTUL DE PROFIT SI PIERDERE SIMPLIFICAT", 40.0, null, null, null, 128);
		drawParag("F30 - DATE INFORMATIVE", 40.0, null, null, null, 128);
		drawParag("F40 - SITUATIA ACTIVELOR IMOBILIZATE", 40.0, null, null, null, 128);

	// Indicatori
		defY -= 50;
		drawParag("Indicatori", 40.0, null, null, null, 128);
		defFontS = 14.0f;
		// Each label is drawn at size 14, and the font drops to 10 before its value field, so
		// every indicator row must reset the size first.
		y = drawParag("1. Capital", 140.0);defFontS = 10.0f;
		drawField("capital", 	info.getValue("capital"), 300.0, y, 100.0, null, 15);
		defFontS = 14.0f;
		y = drawParag("2. Capitaluri proprii", 140.0);defFontS = 10.0f;
		drawField("capitaluri_proprii", info.getValue("capitaluri_proprii"), 300.0, y, 100.0, null, 15);
		defFontS = 14.0f;
		y = drawParag("4. Profit / pierdere", 140.0);defFontS = 10.0f;
		drawField("profit", 	info.getValue("profit"), 300.0, y, 100.0, null, 15);


	// ADMINISTRATOR / INTOCMIT
		defY -= 70;
		defFontS = 16.0f;
		y = drawParag("ADMINISTRATOR,", 40.0, null, null, null, 128);
		// Reuses the y from the ADMINISTRATOR heading, so both headings share one line at
		// different x positions.
		y = drawParag("INTOCMIT,", 300.0, y, null, null, 128);

		defY -= 20;
		defFontS = 10.0f;
		y = drawParag("Numele si prenumele");
		drawParag("Numele si prenumele", 300.0, y);
		// The y returned by this field places the second name field beside it at x 300.
		y = drawField("nume_admin", info._prenumeDeclar, null, null, 240.0, null, 15);
		drawField("nume_intocmit", info._numeDeclar, 300.0, y, 260.0, null, 15);

		defY -= 10;
		drawParag("Calitatea", 300.0);
		drawField("calitatea", info._functieDeclar, 300.0, null, 260.0, null, 15);

		defY -= 10;
		drawParag("Nr. de inregistrare in organismul profesional", 300.0);
		drawField("nri", info.getValue("nri"), 300.0, null, 260.0, null, 15);

		defY -= 100;
		// Tags the page with the fixed prefix S1005_ followed by info._version.
		drawField("universalCode", "S1005_" + info._version, 460.0, null, 100.0, null, 15);
		}
		catch (Throwable t) {
			// Errors of any kind while drawing, not only exceptions, come back as text instead of
			// being thrown to the caller.
			return "eroare scriere PDF: "+t.toString();
			}

		// Reached only when every draw succeeded; the result of finalizeDoc becomes the return
		// value.
		return finalizeDoc();
		}

	/**
	 * Zip option this form reports; the creator class returns -2 for the same method.
	 */
	public int getZipOption() { return 1; }

	} //class
