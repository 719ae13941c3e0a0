/*
 * Builds one StyleSheet from a SAX parse of a client XML document: client fields, seven text-style
 * lists, per-density image values and a list of Event objects. startElement picks which elements
 * have their text collected and opens lists, density scopes and the current Event. characters
 * appends text to one shared buffer. endElement reads that buffer and sends the value to the
 * StyleSheet, the current Event or a holding field, chosen by the element name and the state
 * flags. Values that belong to an enclosing element wait in fields until that element closes, and
 * the result is read with getSSheet once parsing has finished.
 */
package com.lt.appmedia.handlers;

import com.lt.appmedia.models.Event;
import com.lt.appmedia.models.StyleSheet;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * No startDocument or endDocument override resets the fields, so eventData, the held strings and
 * the flags carry over if one instance handles a second parse; a fresh instance per document keeps
 * parses apart.
 */
public class StylesheetHandler extends DefaultHandler {
	/**
	 * Replaced by a new StyleSheet at every client start and null before the first one, so only
	 * the last client element in a document is what getSSheet returns.
	 */
	private StyleSheet ss;
	/**
	 * Created at the events start, filled by one add per event end, and handed to the StyleSheet
	 * at the events end once every event in it has been added.
	 */
	private List<Event> list;
	/**
	 * Set by every captured element's start and reset by no branch, so after the first captured
	 * element characters appends all text, including whitespace between tags; values stay correct
	 * only because each captured start clears sb first.
	 */
	private boolean capturing = false;
	/**
	 * Each flag is true between the start and end of its density element. When an image element
	 * ends, every flag that is true receives the value, so nesting two density elements would set
	 * both densities.
	 */
	private boolean hdpi = false, mdpi = false, ldpi = false, xhdpi = false,
			xxhdpi = false;
	/**
	 * The current Event, replaced at each event start and never set back to null, so after the
	 * first event start every later clientid, createddate or status goes to a held field rather
	 * than straight to the client.
	 */
	private Event eventData = null;
	/**
	 * Single text buffer for all elements; endElement reads it with toString, so it holds whatever
	 * was appended since the most recent clearing start.
	 */
	private StringBuffer sb = new StringBuffer();
	/**
	 * Values held between their own end tag and the end of an enclosing element. clientid,
	 * createddate and status are shared by client and event: before the first event they go
	 * straight to the client. style, size, r, g and b are shared by all seven text-style lists.
	 */
	private String clientid, createddate, status, style, size, r, g, b;
	/**
	 * One list per text-style element, created empty at that element's start and filled at its end
	 * from the held style, size, r, g and b values before being passed to the StyleSheet setter.
	 */
	private ArrayList<String> heading, subheading, menuname, listheading,
			listcontent, listweblink, footer;

	/**
	 * Prepares the collections and the text buffer for the element that starts
	 */
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		// Dispatch reads localName, which SAX parsers fill only when namespace processing is on.
		// The first matching branch wins. From events onward names are compared case-sensitively
		// here but case-insensitively in endElement, so those start tags must be lower-case for
		// their Event, list or buffer reset to happen.
		super.startElement(uri, localName, qName, attributes);
		if (localName.equalsIgnoreCase("client")) {
			// Setters called before this point would have no StyleSheet to write to, so client
			// must enclose every client, style and event element.
			ss = new StyleSheet();
		} else if (localName.equalsIgnoreCase("baseurl")) {
			// Every leaf branch follows this pattern: turn on capturing and empty the buffer, so
			// text left from an earlier element does not prefix this one's value.
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("clientid")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("clientname")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("website")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("email")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("phone")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("status")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("createddate")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("heading")) {
			// Container only: it has no text of its own and does not clear sb; its content arrives
			// through the style, size, r, g and b children that close before it.
			heading = new ArrayList<String>();
		} else if (localName.equalsIgnoreCase("style")) {
			// The five style leaves are captured like any other; endElement parks each value in a
			// shared field until the enclosing list element closes.
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("size")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("r")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("g")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("b")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("subheading")) {
			subheading = new ArrayList<String>();
		} else if (localName.equalsIgnoreCase("menuname")) {
			menuname = new ArrayList<String>();
		} else if (localName.equalsIgnoreCase("listheading")) {
			listheading = new ArrayList<String>();
		} else if (localName.equalsIgnoreCase("listcontent")) {
			listcontent = new ArrayList<String>();
		} else if (localName.equalsIgnoreCase("listweblink")) {
			listweblink = new ArrayList<String>();
		} else if (localName.equalsIgnoreCase("footer")) {
			footer = new ArrayList<String>();
		} else if (localName.equalsIgnoreCase("logo")) {
			// Logo is captured here, but unlike the image elements below it is stored without
			// regard to density.
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("bg")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("subbg")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("innerheadbg")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("listheadbg")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("listbg")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("footerbg")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("agenda")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("speakers")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("sponsors")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("links")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("news")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("photos")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("videos")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("social")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("nearby")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("search")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("about")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("contact")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("exhibitor")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("myfavorite")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("partner")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("register")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("intro")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("settings")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("funfacts")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("transparentbg")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equalsIgnoreCase("ldpi")) {
			// Density elements only raise their flag and leave the buffer alone, since their
			// content is the nested image elements.
			ldpi = true;
		} else if (localName.equalsIgnoreCase("mdpi")) {
			mdpi = true;
		} else if (localName.equalsIgnoreCase("hdpi")) {
			hdpi = true;
		} else if (localName.equalsIgnoreCase("xhdpi")) {
			xhdpi = true;
		} else if (localName.equalsIgnoreCase("xxhdpi")) {
			xxhdpi = true;
		} else if (localName.equals("events")) {
			// A new list at each events start, so a second events element replaces the first list
			// on the StyleSheet when it closes.
			list = new ArrayList<Event>();
		} else if (localName.equals("event")) {
			// The new Event becomes the target of every event-child setter in endElement until the
			// next event start replaces it.
			eventData = new Event();
			capturing = true;
			sb.setLength(0);
		} else if (localName.equals("eventid")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equals("typename")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equals("eventtitle")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equals("startdate")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equals("enddate")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equals("address1")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equals("address2")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equals("city")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equals("state")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equals("zipcode")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equals("location")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equals("description")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equals("url")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equals("contactname")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equals("contactemail")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equals("contactphone")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equals("modifieddate")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equals("registerurl")) {
			capturing = true;
			sb.setLength(0);
		} else if (localName.equals("eventtitleurl")) {
			capturing = true;
			sb.setLength(0);
		}

	}

	/**
	 * taking the value of the element
	 */

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		// Each branch reads sb as it stands; for a leaf that is its own text, because its start
		// cleared the buffer and nothing else cleared it since.
		super.endElement(uri, localName, qName);
		// Flushes values held after the last event ended: for example, a status that closes after
		// the final event and before client ends is applied here to the StyleSheet, and each field
		// is reset to null.
		if (localName.equalsIgnoreCase("client")) {
			if (clientid != null) {
				ss.setClientid(clientid);
				clientid = null;
			}
			if (createddate != null) {
				ss.setCreateddate(createddate);
				createddate = null;
			}
			if (status != null) {
				ss.setStatus(status);
				status = null;
			}

		} else if (localName.equalsIgnoreCase("baseurl")) {
			// Client leaves other than clientid, status and createddate always go straight to the
			// StyleSheet, wherever they appear.
			ss.setBaseurl(sb.toString());
		} else if (localName.equalsIgnoreCase("clientid")) {
			// Before any event has started, eventData is null and the value belongs to the client;
			// after that it is held for the next consumer, either the next event end or the client
			// end.
			if (eventData == null) {
				ss.setClientid(sb.toString());
			} else {
				clientid = sb.toString();
			}
		} else if (localName.equalsIgnoreCase("clientname")) {
			ss.setClientname(sb.toString());
		} else if (localName.equalsIgnoreCase("website")) {
			ss.setWebsite(sb.toString());
		} else if (localName.equalsIgnoreCase("email")) {
			ss.setEmail(sb.toString());
		} else if (localName.equalsIgnoreCase("phone")) {
			ss.setPhone(sb.toString());
		} else if (localName.equalsIgnoreCase("status")) {
			if (eventData == null) {
				ss.setStatus(sb.toString());
			} else {
				status = sb.toString();
			}
		} else if (localName.equalsIgnoreCase("createddate")) {
			if (eventData == null) {
				ss.setCreateddate(sb.toString());
			} else {
				createddate = sb.toString();
			}
		} else if (localName.equalsIgnoreCase("heading")) {
			// Appends held values in the fixed order style, size, r, g, b, skipping nulls. With
			// style bold, size 14 and r, g, b 255, 0, 0 the list is [bold, 14, 255, 0, 0]; with no
			// size it becomes [bold, 255, 0, 0], so positions shift. Afterward all five fields are
			// null.
			if (style != null) {
				heading.add(style);
				style = null;
			}
			if (size != null) {
				heading.add(size);
				size = null;
			}
			if (r != null) {
				heading.add(r);
				r = null;
			}
			if (g != null) {
				heading.add(g);
				g = null;
			}
			if (b != null) {
				heading.add(b);
				b = null;
			}
			// The setter receives the list object built here; the next heading start makes a new
			// list, so later headings do not change this one.
			ss.setHeading(heading);
		} else if (localName.equalsIgnoreCase("style")) {
			// Held rather than stored, since the same leaf name serves all seven lists; if two
			// style elements close before their list does, the later one wins.
			style = sb.toString();
		} else if (localName.equalsIgnoreCase("size")) {
			size = sb.toString();
		} else if (localName.equalsIgnoreCase("r")) {
			r = sb.toString();
		} else if (localName.equalsIgnoreCase("g")) {
			g = sb.toString();
		} else if (localName.equalsIgnoreCase("b")) {
			b = sb.toString();
		} else if (localName.equalsIgnoreCase("subheading")) {
			// Same assembly as heading; because each of the seven branches nulls every field it
			// uses, leftovers cannot leak from one list into the next.
			if (style != null) {
				subheading.add(style);
				style = null;
			}
			if (size != null) {
				subheading.add(size);
				size = null;
			}
			if (r != null) {
				subheading.add(r);
				r = null;
			}
			if (g != null) {
				subheading.add(g);
				g = null;
			}
			if (b != null) {
				subheading.add(b);
				b = null;
			}
			ss.setSubheading(subheading);
		} else if (localName.equalsIgnoreCase("menuname")) {
			if (style != null) {
				menuname.add(style);
				style = null;
			}
			if (size != null) {
				menuname.add(size);
				size = null;
			}
			if (r != null) {
				menuname.add(r);
				r = null;
			}
			if (g != null) {
				menuname.add(g);
				g = null;
			}
			if (b != null) {
				menuname.add(b);
				b = null;
			}
			// Menu names follow the same order and null-skipping rule, so a consumer indexing this
			// list must expect shorter lists when a child is absent.
			ss.setMenuname(menuname);
		} else if (localName.equalsIgnoreCase("listheading")) {
			if (style != null) {
				listheading.add(style);
				style = null;
			}
			if (size != null) {
				listheading.add(size);
				size = null;
			}
			if (r != null) {
				listheading.add(r);
				r = null;
			}
			if (g != null) {
				listheading.add(g);
				g = null;
			}
			if (b != null) {
				listheading.add(b);
				b = null;
			}
			ss.setListheading(listheading);
		} else if (localName.equalsIgnoreCase("listcontent")) {
			if (style != null) {
				listcontent.add(style);
				style = null;
			}
			if (size != null) {
				listcontent.add(size);
				size = null;
			}
			if (r != null) {
				listcontent.add(r);
				r = null;
			}
			if (g != null) {
				listcontent.add(g);
				g = null;
			}
			if (b != null) {
				listcontent.add(b);
				b = null;
			}
			ss.setListcontent(listcontent);

		} else if (localName.equalsIgnoreCase("listweblink")) {
			if (style != null) {
				listweblink.add(style);
				style = null;
			}
			if (size != null) {
				listweblink.add(size);
				size = null;
			}
			if (r != null) {
				listweblink.add(r);
				r = null;
			}
			if (g != null) {
				listweblink.add(g);
				g = null;
			}
			if (b != null) {
				listweblink.add(b);
				b = null;
			}
			// Same five-value assembly as the lists above.
			ss.setListweblink(listweblink);
		} else if (localName.equalsIgnoreCase("footer")) {
			if (style != null) {
				footer.add(style);
				style = null;
			}
			if (size != null) {
				footer.add(size);
				size = null;
			}
			if (r != null) {
				footer.add(r);
				r = null;
			}
			if (g != null) {
				footer.add(g);
				g = null;
			}
			if (b != null) {
				footer.add(b);
				b = null;
			}
			// Last of the seven text-style lists; once it closes the held style fields are all
			// null again.
			ss.setFooter(footer);
		} else if (localName.equalsIgnoreCase("logo")) {
			// Taken as is, with no density routing, so a logo inside a density element is still
			// stored once.
			ss.setLogo(sb.toString());
		} else if (localName.equalsIgnoreCase("bg")) {
			// Example: in an mdpi element containing a bg element with text p, only mdpi is true,
			// so only setMdpi_bg(p) runs. A bg outside every density element calls no setter and
			// its value is dropped.
			if (ldpi) {
				ss.setLdpi_bg(sb.toString());
			}
			if (mdpi) {
				ss.setMdpi_bg(sb.toString());
			}
			if (hdpi) {
				ss.setHdpi_bg(sb.toString());
			}
			if (xhdpi) {
				ss.setXhdpi_bg(sb.toString());
			}
			if (xxhdpi) {
				ss.setXxhdpi_bg(sb.toString());
			}
		} else if (localName.equalsIgnoreCase("subbg")) {
			if (ldpi) {
				ss.setLdpi_subbg(sb.toString());
			}
			if (mdpi) {
				ss.setMdpi_subbg(sb.toString());
			}
			if (hdpi) {
				ss.setHdpi_subbg(sb.toString());
			}
			if (xhdpi) {
				ss.setXhdpi_subbg(sb.toString());
			}
			if (xxhdpi) {
				ss.setXxhdpi_subbg(sb.toString());
			}
		} else if (localName.equalsIgnoreCase("innerheadbg")) {
			if (ldpi) {
				ss.setLdpi_innerheadbg(sb.toString());
			}
			if (mdpi) {
				ss.setMdpi_innerheadbg(sb.toString());
			}
			if (hdpi) {
				ss.setHdpi_innerheadbg(sb.toString());
			}
			if (xhdpi) {
				ss.setXhdpi_innerheadbg(sb.toString());
			}
			if (xxhdpi) {
				ss.setXxhdpi_innerheadbg(sb.toString());
			}
		} else if (localName.equalsIgnoreCase("listheadbg")) {
			if (ldpi) {
				ss.setLdpi_listheadbg(sb.toString());
			}
			if (mdpi) {
				ss.setMdpi_listheadbg(sb.toString());
			}
			if (hdpi) {
				ss.setHdpi_listheadbg(sb.toString());
			}
			if (xhdpi) {
				ss.setXhdpi_listheadbg(sb.toString());
			}
			if (xxhdpi) {
				ss.setXxhdpi_listheadbg(sb.toString());
			}
		} else if (localName.equalsIgnoreCase("listbg")) {
			if (ldpi) {
				ss.setLdpi_listbg(sb.toString());
			}
			if (mdpi) {
				ss.setMdpi_listbg(sb.toString());
			}
			if (hdpi) {
				ss.setHdpi_listbg(sb.toString());
			}
			if (xhdpi) {
				ss.setXhdpi_listbg(sb.toString());
			}
			if (xxhdpi) {
				ss.setXxhdpi_listbg(sb.toString());
			}
		} else if (localName.equalsIgnoreCase("footerbg")) {
			if (ldpi) {
				ss.setLdpi_footerbg(sb.toString());
			}
			if (mdpi) {
				ss.setMdpi_footerbg(sb.toString());
			}
			if (hdpi) {
				ss.setHdpi_footerbg(sb.toString());
			}
			if (xhdpi) {
				ss.setXhdpi_footerbg(sb.toString());
			}
			if (xxhdpi) {
				ss.setXxhdpi_footerbg(sb.toString());
			}
		} else if (localName.equalsIgnoreCase("agenda")) {
			// Menu image elements from agenda to funfacts use the same density routing as the
			// background elements above.
			if (ldpi) {
				ss.setLdpi_agenda(sb.toString());
			}
			if (mdpi) {
				ss.setMdpi_agenda(sb.toString());
			}
			if (hdpi) {
				ss.setHdpi_agenda(sb.toString());
			}
			if (xhdpi) {
				ss.setXhdpi_agenda(sb.toString());
			}
			if (xxhdpi) {
				ss.setXxhdpi_agenda(sb.toString());
			}
		} else if (localName.equalsIgnoreCase("speakers")) {
			if (ldpi) {
				ss.setLdpi_speakers(sb.toString());
			}
			if (mdpi) {
				ss.setMdpi_speakers(sb.toString());
			}
			if (hdpi) {
				ss.setHdpi_speakers(sb.toString());
			}
			if (xhdpi) {
				ss.setXhdpi_speakers(sb.toString());
			}
			if (xxhdpi) {
				ss.setXxhdpi_speakers(sb.toString());
			}
		} else if (localName.equalsIgnoreCase("sponsors")) {
			if (ldpi) {
				ss.setLdpi_sponsors(sb.toString());
			}
			if (mdpi) {
				ss.setMdpi_sponsors(sb.toString());
			}
			if (hdpi) {
				ss.setHdpi_sponsors(sb.toString());
			}
			if (xhdpi) {
				ss.setXhdpi_sponsors(sb.toString());
			}
			if (xxhdpi) {
				ss.setXxhdpi_sponsors(sb.toString());
			}
		} else if (localName.equalsIgnoreCase("links")) {
			if (ldpi) {
				ss.setLdpi_links(sb.toString());
			}
			if (mdpi) {
				ss.setMdpi_links(sb.toString());
			}
			if (hdpi) {
				ss.setHdpi_links(sb.toString());
			}
			if (xhdpi) {
				ss.setXhdpi_links(sb.toString());
			}
			if (xxhdpi) {
				ss.setXxhdpi_links(sb.toString());
			}
		} else if (localName.equalsIgnoreCase("news")) {
			if (ldpi) {
				ss.setLdpi_news(sb.toString());
			}
			if (mdpi) {
				ss.setMdpi_news(sb.toString());
			}
			if (hdpi) {
				ss.setHdpi_news(sb.toString());
			}
			if (xhdpi) {
				ss.setXhdpi_news(sb.toString());
			}
			if (xxhdpi) {
				ss.setXxhdpi_news(sb.toString());
			}
		} else if (localName.equalsIgnoreCase("photos")) {
			if (ldpi) {
				ss.setLdpi_photos(sb.toString());
			}
			if (mdpi) {
				ss.setMdpi_photos(sb.toString());
			}
			if (hdpi) {
				ss.setHdpi_photos(sb.toString());
			}
			if (xhdpi) {
				ss.setXhdpi_photos(sb.toString());
			}
			if (xxhdpi) {
				ss.setXxhdpi_photos(sb.toString());
			}
		} else if (localName.equalsIgnoreCase("videos")) {
			if (ldpi) {
				ss.setLdpi_videos(sb.toString());
			}
			if (mdpi) {
				ss.setMdpi_videos(sb.toString());
			}
			if (hdpi) {
				ss.setHdpi_videos(sb.toString());
			}
			if (xhdpi) {
				ss.setXhdpi_videos(sb.toString());
			}
			if (xxhdpi) {
				ss.setXxhdpi_videos(sb.toString());
			}
		} else if (localName.equalsIgnoreCase("social")) {
			if (ldpi) {
				ss.setLdpi_social(sb.toString());
			}
			if (mdpi) {
				ss.setMdpi_social(sb.toString());
			}
			if (hdpi) {
				ss.setHdpi_social(sb.toString());
			}
			if (xhdpi) {
				ss.setXhdpi_social(sb.toString());
			}
			if (xxhdpi) {
				ss.setXxhdpi_social(sb.toString());
			}
		} else if (localName.equalsIgnoreCase("nearby")) {
			if (ldpi) {
				ss.setLdpi_nearby(sb.toString());
			}
			if (mdpi) {
				ss.setMdpi_nearby(sb.toString());
			}
			if (hdpi) {
				ss.setHdpi_nearby(sb.toString());
			}
			if (xhdpi) {
				ss.setXhdpi_nearby(sb.toString());
			}
			if (xxhdpi) {
				ss.setXxhdpi_nearby(sb.toString());
			}
		} else if (localName.equalsIgnoreCase("search")) {
			if (ldpi) {
				ss.setLdpi_search(sb.toString());
			}
			if (mdpi) {
				ss.setMdpi_search(sb.toString());
			}
			if (hdpi) {
				ss.setHdpi_search(sb.toString());
			}
			if (xhdpi) {
				ss.setXhdpi_search(sb.toString());
			}
			if (xxhdpi) {
				ss.setXxhdpi_search(sb.toString());
			}
		} else if (localName.equalsIgnoreCase("about")) {
			if (ldpi) {
				ss.setLdpi_about(sb.toString());
			}
			if (mdpi) {
				ss.setMdpi_about(sb.toString());
			}
			if (hdpi) {
				ss.setHdpi_about(sb.toString());
			}
			if (xhdpi) {
				ss.setXhdpi_about(sb.toString());
			}
			if (xxhdpi) {
				ss.setXxhdpi_about(sb.toString());
			}
		} else if (localName.equalsIgnoreCase("contact")) {
			if (ldpi) {
				ss.setLdpi_contact(sb.toString());
			}
			if (mdpi) {
				ss.setMdpi_contact(sb.toString());
			}
			if (hdpi) {
				ss.setHdpi_contact(sb.toString());
			}
			if (xhdpi) {
				ss.setXhdpi_contact(sb.toString());
			}
			if (xxhdpi) {
				ss.setXxhdpi_contact(sb.toString());
			}
		} else if (localName.equalsIgnoreCase("exhibitor")) {
			if (ldpi) {
				ss.setLdpi_exhibitor(sb.toString());
			}
			if (mdpi) {
				ss.setMdpi_exhibitor(sb.toString());
			}
			if (hdpi) {
				ss.setHdpi_exhibitor(sb.toString());
			}
			if (xhdpi) {
				ss.setXhdpi_exhibitor(sb.toString());
			}
			if (xxhdpi) {
				ss.setXxhdpi_exhibitor(sb.toString());
			}
		} else if (localName.equalsIgnoreCase("partner")) {
			if (ldpi) {
				ss.setLdpi_partner(sb.toString());
			}
			if (mdpi) {
				ss.setMdpi_partner(sb.toString());
			}
			if (hdpi) {
				ss.setHdpi_partner(sb.toString());
			}
			if (xhdpi) {
				ss.setXhdpi_partner(sb.toString());
			}
			if (xxhdpi) {
				ss.setXxhdpi_partner(sb.toString());
			}
		} else if (localName.equalsIgnoreCase("myfavorite")) {
			if (ldpi) {
				ss.setLdpi_myfavorite(sb.toString());
			}
			if (mdpi) {
				ss.setMdpi_myfavorite(sb.toString());
			}
			if (hdpi) {
				ss.setHdpi_myfavorite(sb.toString());
			}
			if (xhdpi) {
				ss.setXhdpi_myfavorite(sb.toString());
			}
			if (xxhdpi) {
				ss.setXxhdpi_myfavorite(sb.toString());
			}
		} else if (localName.equalsIgnoreCase("register")) {
			if (ldpi) {
				ss.setLdpi_register(sb.toString());
			}
			if (mdpi) {
				ss.setMdpi_register(sb.toString());
			}
			if (hdpi) {
				ss.setHdpi_register(sb.toString());
			}
			if (xhdpi) {
				ss.setXhdpi_register(sb.toString());
			}
			if (xxhdpi) {
				ss.setXxhdpi_register(sb.toString());
			}
		} else if (localName.equalsIgnoreCase("intro")) {
			if (ldpi) {
				ss.setLdpi_intro(sb.toString());
			}
			if (mdpi) {
				ss.setMdpi_intro(sb.toString());
			}
			if (hdpi) {
				ss.setHdpi_intro(sb.toString());
			}
			if (xhdpi) {
				ss.setXhdpi_intro(sb.toString());
			}
			if (xxhdpi) {
				ss.setXxhdpi_intro(sb.toString());
			}
		} else if (localName.equalsIgnoreCase("settings")) {
			if (ldpi) {
				ss.setLdpi_settings(sb.toString());
			}
			if (mdpi) {
				ss.setMdpi_settings(sb.toString());
			}
			if (hdpi) {
				ss.setHdpi_settings(sb.toString());
			}
			if (xhdpi) {
				ss.setXhdpi_settings(sb.toString());
			}
			if (xxhdpi) {
				ss.setXxhdpi_settings(sb.toString());
			}
		} else if (localName.equalsIgnoreCase("funfacts")) {
			if (ldpi) {
				ss.setLdpi_funfacts(sb.toString());
			}
			if (mdpi) {
				ss.setMdpi_funfacts(sb.toString());
			}
			if (hdpi) {
				ss.setHdpi_funfacts(sb.toString());
			}
			if (xhdpi) {
				ss.setXhdpi_funfacts(sb.toString());
			}
			if (xxhdpi) {
				ss.setXxhdpi_funfacts(sb.toString());
			}
		} else if (localName.equalsIgnoreCase("transparentbg")) {
			// The transparentbg element is stored through setters spelled transperentbg; the
			// element name and setter names differ in spelling.
			if (ldpi) {
				ss.setLdpi_transperentbg(sb.toString());
			}
			if (mdpi) {
				ss.setMdpi_transperentbg(sb.toString());
			}
			if (hdpi) {
				ss.setHdpi_transperentbg(sb.toString());
			}
			if (xhdpi) {
				ss.setXhdpi_transperentbg(sb.toString());
			}
			if (xxhdpi) {
				ss.setXxhdpi_transperentbg(sb.toString());
			}
		} else if (localName.equalsIgnoreCase("ldpi")) {
			// Clearing on end keeps the flag scoped to its element, so an image element after this
			// point is no longer stored for ldpi.
			ldpi = false;
		} else if (localName.equalsIgnoreCase("mdpi")) {
			mdpi = false;
		} else if (localName.equalsIgnoreCase("hdpi")) {
			hdpi = false;
		} else if (localName.equalsIgnoreCase("xhdpi")) {
			xhdpi = false;
		} else if (localName.equalsIgnoreCase("xxhdpi")) {
			xxhdpi = false;
		} else if (localName.equalsIgnoreCase("events")) {
			// Hands over the list filled by the event ends; events must enclose every event
			// element for list to exist when add is called.
			ss.setList(list);
		} else if (localName.equalsIgnoreCase("event")) {
			// Any clientid, createddate or status closed since the last consumer is taken by this
			// event. Those closed before the first event already went to the client.
			if (clientid != null) {
				eventData.setClient_id(clientid);
				clientid = null;
			}
			if (createddate != null) {
				eventData.setCreateddate(createddate);
				createddate = null;
			}
			if (status != null) {
				eventData.setStatus(status);
				status = null;
			}
			// Added after the held values are applied, so the stored Event already carries the
			// clientid, createddate and status that closed inside it.
			list.add(eventData);
		} else if (localName.equalsIgnoreCase("eventid")) {
			// Event leaves are written onto eventData directly; they only make sense between an
			// event start and its end.
			eventData.setEvent_id(sb.toString());
		} else if (localName.equalsIgnoreCase("typename")) {
			eventData.setTypename(sb.toString());
		} else if (localName.equalsIgnoreCase("eventtitle")) {
			eventData.setEvent_title(sb.toString());
		} else if (localName.equalsIgnoreCase("startdate")) {
			eventData.setStartdate(sb.toString());
		} else if (localName.equalsIgnoreCase("enddate")) {
			eventData.setEnddate(sb.toString());
		} else if (localName.equalsIgnoreCase("address1")) {
			eventData.setAddress1(sb.toString());
		} else if (localName.equalsIgnoreCase("address2")) {
			eventData.setAddress2(sb.toString());
		} else if (localName.equalsIgnoreCase("city")) {
			eventData.setCity(sb.toString());
		} else if (localName.equalsIgnoreCase("state")) {
			eventData.setState(sb.toString());
		} else if (localName.equalsIgnoreCase("zipcode")) {
			eventData.setZipcode(sb.toString());
		} else if (localName.equalsIgnoreCase("location")) {
			eventData.setLocation(sb.toString());
		} else if (localName.equalsIgnoreCase("description")) {
			eventData.setDescription(sb.toString());
		} else if (localName.equalsIgnoreCase("url")) {
			eventData.setUrl(sb.toString());
		} else if (localName.equalsIgnoreCase("contactname")) {
			eventData.setContactname(sb.toString());
		} else if (localName.equalsIgnoreCase("contactemail")) {
			eventData.setContactemail(sb.toString());
		} else if (localName.equalsIgnoreCase("contactphone")) {
			eventData.setContactphone(sb.toString());
		} else if (localName.equalsIgnoreCase("modifieddate")) {
			eventData.setModifieddate(sb.toString());
		} else if (localName.equalsIgnoreCase("registerurl")) {
			eventData.setRegisterurl(sb.toString());
		} else if (localName.equalsIgnoreCase("eventtitleurl")) {
			// Last event field; any event child not listed here is parsed but its text is ignored.
			eventData.setEventTitleUrl(sb.toString());
		}
	}

	/**
	 * SAX may deliver one text node in several calls, so text is appended instead of assigned;
	 * with capturing off, such as before the first captured element, the text is discarded.
	 */
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		if (capturing) {
			sb.append(ch, start, length);
		}
	}

	/**
	 * Returns the StyleSheet built by the parse, or null when no client element started; call it
	 * after the parser returns.
	 */
	public StyleSheet getSSheet() {
		return ss;
	}

}
