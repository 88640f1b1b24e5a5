package s1005;

import pdf.PdfCreatorRoot;

public class PdfCreator extends PdfCreatorRoot {
	public static final String DECLARATION_name = "s1005";

	private static String[] _dateVersionTable = {
		"2011-01 P1.1.1 0 2011-12-28",
		"2015-01 P2.0.1 1 2019-02-07"
		};

	public PdfCreator() {
		// Registers this declaration's name and its version table with the base class.
		initialize(DECLARATION_name, _dateVersionTable);
		}

	public int getZipOption() { return -2; }

	}
