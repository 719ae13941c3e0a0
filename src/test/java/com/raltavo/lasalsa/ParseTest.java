/*
 * Parses the event server's XML fixtures with a namespace-aware SAX reader and checks what two
 * content handlers build from them. parse attaches a handler to a fresh reader and runs it over
 * one file, and each test reads the handler's result only after parse returns. One test covers the
 * client stylesheet (base URL, client name, event list, image paths, headings, footer), and the
 * other covers an event's detail tree.
 */
package com.raltavo.lasalsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lt.appmedia.handlers.EventInfoHandler;
import com.lt.appmedia.handlers.StylesheetHandler;
import com.lt.appmedia.models.AgendaItem;
import com.lt.appmedia.models.EventDetail;
import com.lt.appmedia.models.StyleSheet;

import java.io.File;
import java.io.FileInputStream;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class ParseTest {

    /**
     * Builds a new factory and reader on every call, so one handler's state never leaks into the
     * next test. The file is resolved against stubs/eventserver-data relative to the working
     * directory, so the tests must run from the project root.
     */
    private static void parse(String file, ContentHandler handler) throws Exception {
        SAXParserFactory spf = SAXParserFactory.newInstance();
        // With namespace awareness on, SAX passes each element's localName and URI to the handler.
        // With it off, the parser may pass an empty localName, which would break handlers that
        // match on local names.
        spf.setNamespaceAware(true);
        XMLReader reader = spf.newSAXParser().getXMLReader();
        reader.setContentHandler(handler);
        reader.parse(new InputSource(new FileInputStream(new File("stubs/eventserver-data", file))));
    }

    @Test
    public void styleSheetHasEventsBaseUrlImagesAndStyles() throws Exception {
        StylesheetHandler handler = new StylesheetHandler();
        parse("client29.xml", handler);
        // The stylesheet object exists only once the whole document has gone through the handler,
        // so it is read after parse.
        StyleSheet ss = handler.getSSheet();
        assertEquals("http://eventapp.example/media/", ss.getBaseurl());
        assertEquals("Raltavo Events", ss.getClientname());
        assertEquals(2, ss.getList().size());
        // Events keep their document order: index 1 is the second event, 102, while index 0 holds
        // the first event's register URL.
        assertEquals("102", ss.getList().get(1).getEvent_id());
        assertEquals("Bachata Summer Night", ss.getList().get(1).getEvent_title());
        assertEquals("http://eventapp.example/web/tickets101.html", ss.getList().get(0).getRegisterurl());
        assertEquals("icons/agenda.png", ss.getMdpi_agenda());
        assertEquals("bg/transparentbg.png", ss.getXxhdpi_transperentbg());
        // getListheading is read by position, so its entries must come out in document order:
        // index 1 is "16" and index 4 is "150".
        assertEquals("16", ss.getListheading().get(1));
        assertEquals("150", ss.getListheading().get(4));
        assertEquals(5, ss.getFooter().size());
    }

    @Test
    public void eventDetailHasAgendasSessionsSpeakersAndLists() throws Exception {
        EventInfoHandler handler = new EventInfoHandler();
        parse("event101.xml", handler);
        // getResult is read once the parse has finished, the same as getSSheet above.
        EventDetail ed = handler.getResult();
        assertEquals("101", ed.getEvent_id());
        assertEquals("t101a", ed.getTokenid());
        assertEquals(2, ed.getAgendas().size());
        assertEquals("Studio B", ed.getAgendas().get(0).getAgendalocations().get(1).getAddress());
        // Walks agendas[0], then that agenda's locations[0], then the second item in it, so
        // nesting and order must both be kept by the handler.
        AgendaItem item = ed.getAgendas().get(0).getAgendalocations().get(0).getAgendaitems().get(1);
        assertEquals("12/03/2027", item.getDate());
        assertEquals("Advanced", item.getLevel());
        assertTrue(item.getTitle().startsWith("Kizomba"));
        assertEquals("Diego", item.getAgendaspeakername());
        // The item keeps both a plain speaker name and a list of speaker objects, and both are
        // checked here.
        assertEquals("Ramos", item.getAgendaspeaker().get(0).getLastname());
        assertEquals("A session on kizomba class 101-2.", item.getDescription());
        assertEquals(3, ed.getSpeakers().size());
        assertEquals("Lisbon", ed.getSpeakers().get(0).getCity());
        assertEquals("Teaches On2 salsa and shines.", ed.getSpeakers().get(0).getDescription());
        assertEquals(6, ed.getSponsors().size());
        assertEquals("Platinum", ed.getSponsors().get(1).getLevel());
        assertEquals(5, ed.getNearbys().size());
        // An empty phone element must come out as an empty string, not null.
        assertEquals("", ed.getNearbys().get(2).getPhone());
        assertEquals(3, ed.getExhibitors().size());
        assertEquals("Room 2", ed.getExhibitors().get(1).getRoom());
        assertEquals(2, ed.getFunFacts().size());
        assertEquals("Harbour Hall, 5 Quay Road", ed.getContactdetails().get(0).getAddress());
        // Two contact entries are kept in order, each with its own address.
        assertEquals("Box office, 1 Main Square, Porto", ed.getContactdetails().get(1).getAddress());
        assertEquals(2, ed.getAboutdetails().size());
        assertEquals(2, ed.getLinks().size());
    }
}
