/*
 * Parses an events XML document with SAX into a list of Event objects. startElement creates the
 * list on an events element and a new Event on each event element; for each known field element it
 * clears the shared text buffer and turns capturing on. characters appends text to the buffer
 * while capturing is on. endElement hands the buffer to the matching Event setter, or adds the
 * current Event to the list when an event element ends. After parsing, callers read the result
 * through getList, which is null if no events element was seen.
 */
package com.lt.appmedia.handlers;

import com.lt.appmedia.models.Event;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class EventsHandler extends DefaultHandler {

	private List<Event> list;
	private Event eventData = null;
	/**
	 * Set by start tags and cleared only at the end of the events element, so whitespace between
	 * elements is appended too; each field's start tag empties the buffer first, so the field
	 * still gets only its own text.
	 */
	private boolean capturing = false;
	/**
	 * One buffer shared by every field; it holds a single field's text at a time because each
	 * field's start tag resets it.
	 */
	private StringBuffer sb = new StringBuffer();

	public List<Event> getList() {
		return list;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {

		// Names are matched on localName, which a SAX parser fills only when namespace processing
		// is on. Any other element neither clears the buffer nor creates anything.
		if (localName.equals("events")) {

			list = new ArrayList<Event>();

		} else if (localName.equals("event")) {

			eventData = new Event();
			capturing = true;
			sb.setLength(0);

		} else if (localName.equals("eventid")) {

			capturing = true;
			sb.setLength(0);

		} else if (localName.equals("clientid")) {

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

		} else if (localName.equals("createddate")) {

			capturing = true;
			sb.setLength(0);

		} else if (localName.equals("modifieddate")) {

			capturing = true;
			sb.setLength(0);

		} else if (localName.equals("status")) {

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

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {

		// End tags are compared ignoring case, while start tags above are compared exactly.
		if (localName.equalsIgnoreCase("events")) {
			capturing = false;
		} else if (localName.equalsIgnoreCase("event")) {

			// The finished Event is added to the list, which must already exist; an event element
			// outside an events element throws NullPointerException here.
			list.add(eventData);

		} else if (localName.equalsIgnoreCase("eventid")) {

			// Each setter receives the buffer's text untrimmed; for example, an eventid element
			// containing 42 gives "42".
			eventData.setEvent_id(sb.toString());

		} else if (localName.equalsIgnoreCase("clientid")) {

			eventData.setClient_id(sb.toString());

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

		} else if (localName.equalsIgnoreCase("createddate")) {

			eventData.setCreateddate(sb.toString());

		} else if (localName.equalsIgnoreCase("modifieddate")) {

			eventData.setModifieddate(sb.toString());

		} else if (localName.equalsIgnoreCase("modifieddate")) {

			eventData.setModifieddate(sb.toString());

		} else if (localName.equalsIgnoreCase("status")) {

			eventData.setStatus(sb.toString());

		} else if (localName.equalsIgnoreCase("registerurl")) {

			eventData.setRegisterurl(sb.toString());
		} else if (localName.equalsIgnoreCase("eventtitleurl")) {

			eventData.setEventTitleUrl(sb.toString());
			System.out.println("inside event handler: eventtitleurl= "
					+ sb.toString());
		}

	}

	/**
	 * A parser may deliver one element's text across several calls, so the chunks are appended to
	 * the buffer rather than assigned.
	 */
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {

		super.characters(ch, start, length);

		if (capturing) {
			sb.append(ch, start, length);
		}
	}
}
