/*
 * Builds one EventDetail object graph from an event XML stream fed through SAX callbacks.
 * startElement creates a model object when a container tag opens, or, for a leaf tag, empties the
 * shared buffer sb. characters appends text to sb, and endElement either keeps sb in a pending
 * String field or hands it straight to the current model object. When a container closes, each
 * non-null pending field is copied into it and set back to null, and the container is attached to
 * its parent. The flags initem, inspeaker, inaboutus and incontact decide who owns tags such as
 * title, description, details and email.
 */
package com.lt.appmedia.handlers;

import com.lt.appmedia.models.About;
import com.lt.appmedia.models.Agenda;
import com.lt.appmedia.models.AgendaItem;
import com.lt.appmedia.models.Agendalocation;
import com.lt.appmedia.models.Contact;
import com.lt.appmedia.models.EventDetail;
import com.lt.appmedia.models.EventLocation;
import com.lt.appmedia.models.Exhibitor;
import com.lt.appmedia.models.FunFact;
import com.lt.appmedia.models.Link;
import com.lt.appmedia.models.NearBy;
import com.lt.appmedia.models.News;
import com.lt.appmedia.models.Partner;
import com.lt.appmedia.models.Photo;
import com.lt.appmedia.models.Social;
import com.lt.appmedia.models.Speaker;
import com.lt.appmedia.models.Sponsor;
import com.lt.appmedia.models.Video;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.ext.DefaultHandler2;

/**
 * Tags are matched by localName, ignoring case, so the parser must be namespace-aware; SAX leaves
 * localName empty when namespace processing is off. startDocument resets nothing, so a reused
 * instance starts with whatever pending values, flags and eventInfo the previous parse left.
 */
public class EventInfoHandler extends DefaultHandler2 {
	
	/**
	 * Pending values: a leaf's text waits here until a container closes, copies it in and nulls
	 * it. Null therefore means "not read since the last flush". Several containers read the same
	 * field; for example city goes to the speaker, sponsor, nearby, eventlocation, partner or
	 * exhibitor that closes next after it was read.
	 */
	private String description;
	private String status;
	private String starttime;
	private String endtime;
	private String eventid;
	private String createddate;
	private String modifieddate;
	private String contactname;
	private String contactemail;
	private String startdate;

	private String enddate;
	private String title;
	/**
	 * url is taken by an item, an eventlocation or the event, whichever closes first after the url
	 * tag.
	 */
	private String url;
	/**
	 * Filled only by the address leaf tag and taken by an item or by contact-us details; the
	 * agendalocation address attribute never passes through this field.
	 */
	private String address;
	private String contactphone;
	private String createdby;
	private String venuemap;
	private String logo;
	private String phone;
	/**
	 * Filled from the locationid tag and taken by an item, nearby, eventlocation, partner or
	 * exhibitor.
	 */
	private String locationId;
	private String name;
	private String address1;
	private String address2;
	private String city;
	private String state;
	private String zipcode;
	private String website;
	private String speakerid;
	private String firstname;
	private String lastname;
	private String speakerphoto;
	private String weblink;
	private String geo_locationid;
	private String country;
	/**
	 * Shared by agenda items and exhibitors; whichever of the two closes first takes it.
	 */
	private String room;
	/**
	 * Shared by agenda items and sponsors.
	 */
	private String level;
	/**
	 * Title read inside an item but outside agendaspeakers. It is kept apart from title so that a
	 * speaker title read later in the same item cannot overwrite it before </item>.
	 */
	private String itemtitle;
	/**
	 * Description read inside agendaspeakers. Only </agendaspeaker> reads it, so an item's or the
	 * event's own description stays in description.
	 */
	private String speakerdescription;
	
	//boolean variable for  each list for differentiate the same attributes
	private boolean inspeaker;
	/**
	 * Consulted only when a title closes, to route it to itemtitle.
	 */
	private boolean initem;
	/**
	 * Decides whether details builds and flushes an About object.
	 */
	private boolean inaboutus;
	/**
	 * Decides whether details builds a Contact and whether an email tag is kept at all.
	 */
	private boolean incontact;
	
	// Model variable to stored  Parsed Information
	private EventDetail eventInfo=null;
	/**
	 * Each field refers to the most recently created container of its kind. Leaf tags such as
	 * linkid, nearbyid or photoid write straight into it, so they must appear after their
	 * container opens.
	 */
	private Agenda agenda;
	private Agendalocation agendalocation;
	private AgendaItem agendaItem;
	private Speaker speaker;
	private Link link;
	private Sponsor sponsor;
	private NearBy nearBy;
	private Social  social;
	private News news;
	private EventLocation eventlocation;
	private Photo photo;
	private Video video;
	private Partner partner;
	private Exhibitor exhibitor;
	private About about;
	private Contact contact;
	private FunFact funFact;

	/**
	 * capturing switches on text capture and is only ever set to true, so after the first captured
	 * tag all character data is appended to sb. Values stay correct because every captured tag
	 * clears sb at its start and reads it at its end.
	 */
	private boolean capturing=false;
	/**
	 * setLength(0) keeps the buffer's capacity, so one buffer serves every leaf in the parse.
	 * Container tags never clear it.
	 */
	private StringBuffer sb = new StringBuffer();
	
	/**
	 * startDocument and endDocument only delegate to DefaultHandler2, whose implementations do
	 * nothing.
	 */
	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		
	}

	/**
	 * Each tag falls into one of three cases. A container tag creates a fresh model object or sets
	 * a scope flag. A leaf tag turns on capturing and empties sb. Any other tag is ignored here;
	 * its text still lands in sb but is wiped by the next leaf start. The chain is tested in order
	 * and the first match wins.
	 */
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		// The event's own leaf values are not written yet; they wait in the pending fields until
		// </event> copies them in.
		if(localName.equalsIgnoreCase("event"))
			eventInfo=new EventDetail();
		else if(localName.equalsIgnoreCase("eventid"))
		{
			// Emptying sb here means sb.toString() at the end tag holds only this element's text.
			// For example, <eventid>42</eventid> yields "42" even though indentation text was
			// appended to sb before the start tag.
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("clientid"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("clientname"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("typename"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("title"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("startdate"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("starttime"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("enddate"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("endtime"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("description"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("url"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("contactname"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("contactemail"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("contactphone"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("createddate"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("modifieddate"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("status"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("registerurl"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("venuemap"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("typeid"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("facebook"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("twitter"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("tokenid"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("eventlogo"))
		{
			capturing=true;
			sb.setLength(0);
		}
		
		else if(localName.equalsIgnoreCase("agenda"))
		{
			// Attributes.getValue returns null when the attribute is absent, so an Agenda can be
			// built with a null date. Agendas and agendalocations take their data from attributes
			// only, never from sb.
			String date=attributes.getValue("date");
			agenda=new Agenda(date);
		}
		else if(localName.equalsIgnoreCase("agendalocation"))
		{
			String id=attributes.getValue("id");
			String address=attributes.getValue("address");
			
			// The address attribute used here is separate from the address leaf tag below, which
			// fills the pending address field instead.
			agendalocation=new Agendalocation(id, address);
		}
		else if(localName.equalsIgnoreCase("item"))
		{
			// A fresh AgendaItem is built for each item. The agendaid, date, presenter_type and
			// ticketurl leaves write to it directly; the remaining item values wait until </item>.
			initem=true;
			agendaItem=new AgendaItem();
		}
		else if(localName.equalsIgnoreCase("agendaid"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("locationid"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("date"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("room"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("level"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("agendaspeakers"))
		{
			// Only sets the flag; each agendaspeaker inside creates its own Speaker.
			inspeaker=true;
		}
		else if(localName.equalsIgnoreCase("agendaspeaker"))
		{
			// agendaspeaker acts as a container inside agendaspeakers, where its children fill
			// this Speaker. Outside agendaspeakers it is read as plain text for agendaspeakername,
			// which is why sb is emptied here too.
			speaker=new Speaker();
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("presenter_type"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("address"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("link"))
		{
			// linkid, linkname and linkurl write into this Link directly, while status, eventid,
			// createddate and logo wait in pending fields until </link>.
			link=new Link();
		}
		else if(localName.equalsIgnoreCase("linkid"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("linkname"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("linkurl"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("sponsor"))
		{
			// sponsorid and logourl go straight into this Sponsor; logo, by contrast, waits in the
			// shared pending field.
			sponsor=new Sponsor();
		}
		else if(localName.equalsIgnoreCase("sponsorid"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("name"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("logo"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("logourl"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("address1"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("address2"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("city"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("state"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("zipcode"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("website"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("speaker"))
		{
			// Top-level speakers reuse the speaker field that agendaspeaker also fills; at
			// </speaker> the object goes to eventInfo rather than to an agenda item.
			speaker=new Speaker();
		}
		else if(localName.equalsIgnoreCase("speakerid"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("speakerphoto"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("firstname"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("lastname"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("weblink"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("geo_locationid"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("country"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("nearby"))
		{
			// Only the object is created here; nearbyid, type and distance write into it directly,
			// and everything else waits for </nearby>.
			nearBy=new NearBy();
		}
		else if(localName.equalsIgnoreCase("nearbyid"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("type"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("phone"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("distance"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("social"))
		{
			social=new Social();
		}
		else if(localName.equalsIgnoreCase("socialid"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("medianame"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("meidaurl"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("news"))
		{
			news=new News();
		}
		else if(localName.equalsIgnoreCase("newsid"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("newsurl"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("eventlocation"))
		{
			eventlocation=new EventLocation();
		}
		else if(localName.equalsIgnoreCase("createdby"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("modifiedby"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("photo"))
		{
			photo=new Photo();
		}
		else if(localName.equalsIgnoreCase("photoid"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("image"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("photoname"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("video"))
		{
			video=new Video();
		}
		else if(localName.equalsIgnoreCase("videoid"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("videourl"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("videoname"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("partner"))
		{
			partner=new Partner();
		}
		else if(localName.equalsIgnoreCase("partnerid"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("exhibitor"))
		{
			exhibitor=new Exhibitor();
		}
		else if(localName.equalsIgnoreCase("exhibitorid"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("location_address"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("aboutus"))
		{
			// indicate this parsing is for about us list
			inaboutus=true;	
		}
		else if(localName.equalsIgnoreCase("details"))
		{
			// details is shared by the about-us and contact-us lists; the flags set by aboutus and
			// contactus decide which object gets created, possibly both. If neither flag is set,
			// no object is made.
			if(inaboutus)
			  about=new About();
			if(incontact)
			   contact= new Contact();
		}
		else if(localName.equalsIgnoreCase("contactus"))
		{
			// Besides details, this flag also makes email tags count; see endElement.
			incontact=true;
		}
		else if(localName.equalsIgnoreCase("email"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("funfact"))
		{
			// funfatsid, picture and pictureurl write into this object directly; description and
			// status wait for </funfact>.
			funFact=new FunFact();
		}
		else if(localName.equalsIgnoreCase("funfatsid"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("picture"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("pictureurl"))
		{
			capturing=true;
			sb.setLength(0);
		}
		else if(localName.equalsIgnoreCase("ticketurl"))
		{
			capturing=true;
			sb.setLength(0);
		}
	}

	/**
	 * Children close before their parents, so a child container takes pending values first. An
	 * eventid read inside a link goes to that link and is null again by </event>. In general, a
	 * pending value goes to the first container that flushes that field after it was read.
	 */
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		if(localName.equalsIgnoreCase("event"))
		{
			
			// Only values still pending at </event> reach the event. The null checks leave an
			// EventDetail field untouched when its tag never appeared, and the nulling stops a
			// value from leaking into the next container.
			if(description!=null)
			{
				eventInfo.setDescription(description);
				description=null;
			}
			if(status!=null)
			{
				eventInfo.setStatus(status);
				status=null;
			}
			if(starttime!=null)
			{
				eventInfo.setStarttime(starttime);
				starttime=null;
			}
			if(endtime!=null)
			{
				eventInfo.setEndtime(endtime);
				endtime=null;
			}
			if(eventid!=null)
			{
				eventInfo.setEvent_id(eventid);
				eventid=null;
			}
			if(createddate!=null)
			{
				eventInfo.setCreateddate(createddate);
				createddate=null;
			}
			if(modifieddate!=null)
			{
				eventInfo.setModifieddate(modifieddate);
				modifieddate=null;
			}
			if(contactname!=null)
			{
				eventInfo.setContactname(contactname);
				contactname=null;
			}
			if(contactemail!=null)
			{
				eventInfo.setContactemail(contactemail);
				contactemail=null;
			}
			if(startdate!=null)
			{
				eventInfo.setStartdate(startdate);
				startdate=null;
			}
			if(enddate!=null)
			{
				eventInfo.setEnddate(enddate);
				enddate=null;
			}
			if(url!=null)
			{
				eventInfo.setUrl(url);
				url=null;
			}
			if(contactphone!=null)
			{
				eventInfo.setContactphone(contactphone);
				contactphone=null;
			}
			if(venuemap!=null)
			{
				eventInfo.setVenuemap(venuemap);
				venuemap=null;
			}
		}
		else if(localName.equalsIgnoreCase("eventid"))
			eventid=sb.toString();
		else if(localName.equalsIgnoreCase("clientid"))
			 eventInfo.setClient_id(sb.toString());
		else if(localName.equalsIgnoreCase("clientname"))
			   eventInfo.setClientname(sb.toString());
		else if(localName.equalsIgnoreCase("typename"))
			 eventInfo.setTypename(sb.toString());
		else if(localName.equalsIgnoreCase("title"))
		{
			//  item tag is treated as another class so parsed values will be stored in the object
			if(initem)
			{
				// For
				// <item><title>Opening</title><agendaspeakers><agendaspeaker><title>Host</title></agendaspeaker></agendaspeakers></item>,
				// the first title sets itemtitle="Opening" (initem true, inspeaker false) and the
				// second sets title="Host". Then </agendaspeaker> moves "Host" into the Speaker
				// and </item> moves "Opening" into the AgendaItem.
				if(inspeaker)
				{
				// If inspeaker is true then this xml code inside agendaspeakers..otherwise this is for agendaItem 	
				title=sb.toString();
				}
				else
				itemtitle=sb.toString();
			}
			else
			  title=sb.toString();
			
		}
		else if(localName.equalsIgnoreCase("description"))
		{
			// descriptions inside agendaspeakers belong to the speaker
			if(inspeaker)
	            speakerdescription=sb.toString();
			else
			 description=sb.toString();
		}
		else if(localName.equalsIgnoreCase("startdate"))
			startdate=sb.toString();
		else if(localName.equalsIgnoreCase("starttime"))
			starttime=sb.toString();
		else if(localName.equalsIgnoreCase("enddate"))
			enddate=sb.toString();
		else if(localName.equalsIgnoreCase("endtime"))
			endtime=sb.toString();
		else if(localName.equalsIgnoreCase("url"))
		{
			url=sb.toString();
		}
		else if(localName.equalsIgnoreCase("contactname"))
			contactname=sb.toString();
		else if(localName.equalsIgnoreCase("contactemail"))
			contactemail=sb.toString();
		else if(localName.equalsIgnoreCase("contactphone"))
			contactphone=sb.toString();
		else if(localName.equalsIgnoreCase("createddate"))
			createddate=sb.toString();
		else if(localName.equalsIgnoreCase("modifieddate"))
			modifieddate=sb.toString();
		else if(localName.equalsIgnoreCase("status"))
			status=sb.toString();
		else if(localName.equalsIgnoreCase("registerurl"))
			 eventInfo.setRegisterurl(sb.toString());
		else if(localName.equalsIgnoreCase("venuemap"))
			venuemap=sb.toString();
		else if(localName.equalsIgnoreCase("typeid"))
			 eventInfo.setTypeid(sb.toString());
		else if(localName.equalsIgnoreCase("facebook"))
			 eventInfo.setFacebook(sb.toString());
		else if(localName.equalsIgnoreCase("twitter"))
			 eventInfo.setTwitter(sb.toString());
		else if(localName.equalsIgnoreCase("tokenid"))
			 eventInfo.setTokenid(sb.toString());
		else if(localName.equalsIgnoreCase("eventlogo"))
			 eventInfo.setEventlogo(sb.toString());
		
		//(xml)===> to receive individual agenda information ~ Item List
		else if(localName.equalsIgnoreCase("agenda"))
		{
			// The agenda is attached when it closes, and its locations were added to it as they
			// closed. The nesting agenda, then agendalocation, then item is needed, because each
			// close adds to the parent field's current object, which is null or an older object
			// otherwise.
			eventInfo.add(agenda);
		}
		else if(localName.equalsIgnoreCase("agendalocation"))
		{
			 agenda.add(agendalocation);
		}
		//  item tag is treated as another class so parsed values will be stored in the object
		else if(localName.equalsIgnoreCase("item"))
		{
			
			// The item takes description, start and end times, end date, title, status, created
			// and modified dates, location id, url, address, level and room. Pending fields it
			// does not flush, such as name or city, stay pending for the next container that does.
			if(description!=null)
			{
				agendaItem.setDescription(description);
				description=null;
			}
			if(starttime!=null)
			{
				agendaItem.setStarttime(starttime);
				starttime=null;
			}
			if(endtime!=null)
			{
				agendaItem.setEndtime(endtime);
				endtime=null;
			}
			if(enddate!=null)
			{
				agendaItem.setEnddate(enddate);
				enddate=null;
			}
			if(itemtitle!=null)
			{
				agendaItem.setTitle(itemtitle);
				itemtitle=null;
			}
			if(status!=null)
			{
				agendaItem.setStatus(status);
				status=null;
			}
			if(createddate!=null)
			{
				agendaItem.setCreateddate(createddate);
				createddate=null;
			}
			if(modifieddate!=null)
			{
				agendaItem.setModifieddate(modifieddate);
				modifieddate=null;
			}
			if(locationId!=null)
			{
				agendaItem.setLocationid(locationId);
				locationId=null;
			}
			if(url!=null)
			{
				agendaItem.setUrl(url);
				url=null;
			}
			if(address!=null)
			{
				agendaItem.setAddress(address);
				address=null;
			}
			if(level!=null)
			{
				agendaItem.setLevel(level);
				level=null;
			}
			if(room!=null)
			{
				agendaItem.setRoom(room);
				room=null;
			}
			
			// Goes to the most recently created agendalocation, so an item must sit inside one.
			agendalocation.add(agendaItem);
			
			//indicate initem is false because the subsequent parsed value will be belongs to event object 
			initem=false;
			
			
		}
		else if(localName.equalsIgnoreCase("agendaid"))
			agendaItem.setAgendaid(sb.toString());
		else if(localName.equalsIgnoreCase("date"))
		{
			
			// Written straight into the current AgendaItem, so date must appear after its item
			// opens.
			agendaItem.setDate(sb.toString());
			
		}
		else if(localName.equalsIgnoreCase("room"))
			
			     room=sb.toString();
		
		
		else if(localName.equalsIgnoreCase("level"))
			 level=sb.toString();
		else if(localName.equalsIgnoreCase("agendaspeakers"))
		{
			//indicate inspeaker is false because the subsequent parsed value will be belongs to agendaItem object 
			inspeaker=false;
		}
		else if(localName.equalsIgnoreCase("agendaspeaker"))
		{
			// Inside agendaspeakers the children were collected into pending fields and are
			// flushed here. Outside, the element's own text becomes the item's agendaspeakername.
			if(inspeaker)
			{
				// If inspeaker is true then this xml code inside agendaspeakers..otherwise this is for agendaspeaker 	
				if(speakerdescription!=null)
				{
					// Uses speakerdescription rather than description, so the item's own
					// description stays pending for </item>.
					speaker.setDescription(speakerdescription);
					speakerdescription=null;
				}
				if(createddate!=null)
				{
					speaker.setCreateddate(createddate);
					createddate=null;
				}
				if(modifieddate!=null)
				{
					speaker.setModifieddate(modifieddate);
					modifieddate=null;
				}
				if(status!=null)
				{
					speaker.setStatus(status);
					status=null;
				}
				if(title!=null)
				{
					speaker.setTitle(title);
					title=null;
				}
				if(createdby!=null)
				{
					speaker.setCreatedby(createdby);
					createdby=null;
				}
				if(city!=null)
				{
					speaker.setCity(city);
					city=null;
				}
				if(speakerid!=null)
				{
					speaker.setSpeakerid(speakerid) ;
					speakerid=null;
				}
				if(firstname!=null)
				{
					speaker.setFirstname(firstname);
					firstname=null;
				}
				if(lastname!=null)
				{
					speaker.setLastname(lastname);
					lastname=null;
				}
				if(speakerphoto!=null)
				{
					speaker.setPhoto(speakerphoto);
					speakerphoto=null;
				}
				if(weblink!=null)
				{
					speaker.setWeblink(weblink);
					weblink=null;
				}
				if(geo_locationid!=null)
				{
					speaker.setGeo_locationid(geo_locationid);
					geo_locationid=null;
				}
				if(country!=null)
				{
					speaker.setCountry(country);
					country=null;
				}
				      
				// The speaker joins the enclosing item only; it reaches eventInfo solely through
				// </speaker>, which this branch does not run.
				agendaItem.add(speaker);
			}
			
			else
			  agendaItem.setAgendaspeakername(sb.toString());
		}
		else if(localName.equalsIgnoreCase("presenter_type"))
			agendaItem.setPresentertype(sb.toString());
		else if(localName.equalsIgnoreCase("address"))
			address=sb.toString();
		//(xml)===> Link Information
		else if(localName.equalsIgnoreCase("link"))
		{
			// The link takes only status, eventid, createddate and logo from the pending fields;
			// its other values were set directly when their tags closed.
			if(status!=null)
			{
				link.setStatus(status);
				status=null;
			}
			if(eventid!=null)
			{
				link.setEventid(eventid);
				eventid=null;
			}
			if(createddate!=null)
			{
				link.setCreateddate(createddate);
				createddate=null;
			}
			if(logo!=null)
			{
				link.setLogo(logo);
				logo=null;
				
			}
			eventInfo.add(link);
		}		
		else if(localName.equalsIgnoreCase("linkid"))
			
			link. setLinkid(sb.toString());
		else if(localName.equalsIgnoreCase("linkname"))
			
			 link.setLinkname(sb.toString());
		else if(localName.equalsIgnoreCase("linkurl"))
			
		 link.setLinkurl(sb.toString());
		//   (xml)===> Sponsor Information
		
		else if("sponsor".equalsIgnoreCase(localName))
		{

			// Flushes eventid, createddate, name, logo, phone, createdby, the address parts,
			// website and level, then adds the sponsor to the event.
			if(eventid!=null)
			{
				sponsor.setEventid(eventid);
				eventid=null;
			}
			if(createddate!=null)
			{
				sponsor.setCreateddate(createddate);
				createddate=null;
			}
			if(name!=null)
			{
				sponsor.setName(name);
				name=null;
			}
			if(logo!=null)
			{
				sponsor.setLogo(logo);
				logo=null;
			}
			if(phone!=null)
			{
				sponsor.setPhone(phone);
				phone=null;
			}
			if(createdby!=null)
			{
				sponsor.setCreatedby(createdby);
				createdby=null;
			}

			if(address1!=null)
			{
				sponsor.setAddress1(address1);
				address1=null;
			}
			if(address2!=null)
			{
				sponsor.setAddress2(address2);
				address2=null;
			}
			if(city!=null)
			{
				sponsor.setCity(city);
				city=null;
			}
			if(state!=null)
			{
				sponsor.setState(state);
				state=null;
			}
			if(zipcode!=null)
			{
				sponsor.setZipcode(zipcode);
				zipcode=null;
			}
			if(website!=null)
			{
				sponsor.setWebsite(website);
				website=null;
			}
			if(level!=null)
			{
				sponsor.setLevel(level);
				level=null;
			}
			
			
			eventInfo.add(sponsor);
		}
		else if(localName.equalsIgnoreCase("sponsorid"))
			
			  sponsor.setSponsorid(sb.toString());
		else if(localName.equalsIgnoreCase("name"))
			  name=sb.toString();
		else if(localName.equalsIgnoreCase("logo"))
			logo=sb.toString();
		else if(localName.equalsIgnoreCase("logourl"))
			sponsor.setLogourl(sb.toString());
		else if(localName.equalsIgnoreCase("address1"))
			address1=sb.toString();
		else if(localName.equalsIgnoreCase("address2"))
			address2=sb.toString();
		else if(localName.equalsIgnoreCase("city"))
			city=sb.toString();
		else if(localName.equalsIgnoreCase("state"))
			state=sb.toString();
		else if(localName.equalsIgnoreCase("zipcode"))
			zipcode=sb.toString();
		else if(localName.equalsIgnoreCase("website"))
			website=sb.toString();
		else if(localName.equalsIgnoreCase("speaker"))
		{
			// Flushes the same fields as the agendaspeaker branch plus eventid, and it reads
			// description instead of speakerdescription.
			if(eventid!=null)
			{
				speaker.setEventid(eventid);
				eventid=null;
			}
			if(description!=null)
			{
				speaker.setDescription(description);
				description=null;
			}
			if(createddate!=null)
			{
				speaker.setCreateddate(createddate);
				createddate=null;
			}
			if(modifieddate!=null)
			{
				speaker.setModifieddate(modifieddate);
				modifieddate=null;
			}
			if(status!=null)
			{
				speaker.setStatus(status);
				status=null;
			}
			if(title!=null)
			{
				speaker.setTitle(title);
				title=null;
			}
			if(createdby!=null)
			{
				speaker.setCreatedby(createdby);
				createdby=null;
			}
			if(city!=null)
			{
				speaker.setCity(city);
				city=null;
			}
			if(speakerid!=null)
			{
				speaker.setSpeakerid(speakerid) ;
				speakerid=null;
			}
			if(firstname!=null)
			{
				speaker.setFirstname(firstname);
				firstname=null;
			}
			if(lastname!=null)
			{
				speaker.setLastname(lastname);
				lastname=null;
			}
			if(speakerphoto!=null)
			{
				speaker.setPhoto(speakerphoto);
				speakerphoto=null;
			}
			if(weblink!=null)
			{
				speaker.setWeblink(weblink);
				weblink=null;
			}
			if(geo_locationid!=null)
			{
				speaker.setGeo_locationid(geo_locationid);
				geo_locationid=null;
			}
			if(country!=null)
			{
				speaker.setCountry(country);
				country=null;
			}
			


			// Top-level speakers go to eventInfo, whereas agendaspeaker ones go to their agenda
			// item.
			eventInfo.add(speaker);
		}
		else if(localName.equalsIgnoreCase("speakerid"))
			speakerid=sb.toString();
		else if(localName.equalsIgnoreCase("firstname"))
			firstname=sb.toString();
		else if(localName.equalsIgnoreCase("lastname"))
			 lastname=sb.toString();
		else if(localName.equalsIgnoreCase("speakerphoto"))
			speakerphoto=sb.toString();
		else if(localName.equalsIgnoreCase("weblink"))
			weblink=sb.toString();
		else if(localName.equalsIgnoreCase("geo_locationid"))
			geo_locationid=sb.toString();
		else if(localName.equalsIgnoreCase("country"))
			country=sb.toString();
		else if(localName.equalsIgnoreCase("nearby"))
		{
			// Takes the widest set of pending fields, including the contact fields, description
			// and locationid; nearbyid, type and distance were set directly.
			if(name!=null)
			{
				nearBy.setName(name);
				name=null;
			}
			if(address1!=null)
			{
				nearBy.setAddress1(address1);
				address1=null;
			}
			if(address2!=null)
			{
				nearBy.setAddress2(address2);
				address2=null;
			}
			if(city!=null)
			{
				nearBy.setCity(city);
				city=null;
			}
			if(state!=null)
			{
				nearBy.setState(state);
				state=null;
			}
			if(website!=null)
			{
				nearBy.setWebsite(website);
				website=null;
			}
			if(zipcode!=null)
			{
				nearBy.setZipcode(zipcode);
				zipcode=null;
			}
			if(phone!=null)
			{
				nearBy.setPhone(phone);
				phone=null;
			}
			if(contactname!=null)
			{
				nearBy.setContactname(contactname);
				contactname=null;
			}
			if(contactemail!=null)
			{
				nearBy.setContactemail(contactemail);
				contactemail=null;
			}
			if(description!=null)
			{
				nearBy.setDescription(description);
				description=null;
			}
			if(createddate!=null)
			{
				nearBy.setCreateddate(createddate);
				createddate=null;
			}
			if(modifieddate!=null)
			{
				nearBy.setModifieddate(modifieddate);
				modifieddate=null;
			}
			if(status!=null)
			{
				nearBy.setStatus(status);
				status=null;
			}
			if(locationId!=null)
			{
				nearBy.setLocationid(locationId);
				locationId=null;
			}
			if(createdby!=null)
			{
				nearBy.setCreatedby(createdby);
				createdby=null;
			}
			
			if(logo!=null)
			{
				nearBy.setLogo(logo);
				logo=null;
			}
			

			// Added only after all of its pending values have been copied in.
			eventInfo.add(nearBy);
		}
		else if(localName.equalsIgnoreCase("nearbyid"))
			nearBy.setNearbyid(sb.toString());
		else if(localName.equalsIgnoreCase("locationid"))
			locationId=sb.toString();
		else if(localName.equalsIgnoreCase("type"))
			nearBy.setType(sb.toString());
		else if(localName.equalsIgnoreCase("phone"))
			phone=sb.toString();
		else if(localName.equalsIgnoreCase("distance"))
			nearBy.setDistance(sb.toString());
		else if(localName.equalsIgnoreCase("social"))
		{
			// Takes only eventid, createddate, status and logo; socialid, medianame and meidaurl
			// were written directly.
			if(eventid!=null)
			{
				social.setEventid(eventid);
				eventid=null;
			}
			if(createddate!=null)
			{
				social.setCreateddate(createddate);
				createddate=null;
			}
			if(status!=null)
			{
				social.setStatus(status);
				status=null;
			}
			if(logo!=null)
			{
				social.setLogo(logo);
				logo=null;
			}	
			eventInfo.add(social);
		}
		
		else if(localName.equalsIgnoreCase("socialid"))
			social.setSocialid(sb.toString());
		else if(localName.equalsIgnoreCase("medianame"))
			social.setMedianame(sb.toString());
		else if(localName.equalsIgnoreCase("meidaurl"))
			social.setMeidaurl(sb.toString());
		else if(localName.equalsIgnoreCase("news"))
		{
			// newsid and newsurl were written directly; the rest come from pending fields here.
			if(eventid!=null)
			{
				news.setEventid(eventid);
				eventid=null;
			}
			if(logo!=null)
			{
				news.setLogo(logo);
				logo=null;
			}
			if(description!=null)
			{
				news.setDescription(description);
				description=null;
			}
			if(status!=null)
			{
				news.setStatus(status);
				status=null;
			}
			if(createddate!=null)
			{
				news.setCreateddate(createddate);
				createddate=null;
			}
			eventInfo.add(news);
		}
		else if(localName.equalsIgnoreCase("newsid"))
			news.setNewsid(sb.toString());
		else if(localName.equalsIgnoreCase("newsurl"))
			news.setNewsurl(sb.toString());
		
		else if(localName.equalsIgnoreCase("eventlocation"))
		{
			// The modifiedby tag writes straight to the most recently created EventLocation, so it
			// needs one to exist already; all other eventlocation values are flushed here.
			if(description!=null)
			{
				eventlocation.setDescription(description);
				description=null;
			}
			if(status!=null)
			{
				eventlocation.setStatus(status);
				status=null;
			}
			if(eventid!=null)
			{
				eventlocation.setEventid(eventid);
				eventid=null;
			}
			if(name!=null)
			{
				eventlocation.setName(name);
				name=null;
			}
			if(contactname!=null)
			{
				eventlocation.setContactname(contactname);
				contactname=null;
			}
			if(contactemail!=null)
			{
				eventlocation.setContactemail(contactemail);
				contactemail=null;
			}
			if(createdby!=null)
			{
				eventlocation.setCreatedby(createdby);
				createdby=null;
			}
			
			if(url!=null)
			{
				eventlocation.setUrl(url);
				url=null;
			}
			
			if(contactphone!=null)
			{
				eventlocation.setContactphone(contactphone);
				contactphone=null;
			}
			
			if(logo!=null)
			{
				eventlocation.setLogo(logo);
				logo=null;
			}
			if(locationId!=null)
			{
				eventlocation.setLocationid(locationId);
				locationId=null;
			}
			if(address1!=null)
			{
				eventlocation.setAddress1(address1);
				address1=null;
			}
			if(address2!=null)
			{
				eventlocation.setAddress2(address2);
				address2=null;
			}
			if(city!=null)
			{
				eventlocation.setCity(city);
				city=null;
			}
			if(state!=null)
			{
				eventlocation.setState(state);
				state=null;
			}
			if(zipcode!=null)
			{
				eventlocation.setZipcode(zipcode);
				zipcode=null;
			}
			eventInfo.add(eventlocation);
		}
		else if(localName.equalsIgnoreCase("createdby"))
			 createdby=sb.toString();
		else if(localName.equalsIgnoreCase("modifiedby"))
			eventlocation.setModifiedby(sb.toString());
		else if(localName.equalsIgnoreCase("photo"))
		{
			// photoid, image and photoname were set directly; eventid, createddate, status and
			// logo come from pending fields.
			if(eventid!=null)
			{
				photo.setEventId(eventid);
				eventid=null;
			}
			if(createddate!=null)
			{
				photo.setCreateddate(createddate);
				createddate=null;
			}
			if(status!=null)
			{
				photo.setStatus(status);
				status=null;
			}
			if(logo!=null)
			{
				photo.setLogo(logo);
				logo=null;
			}
			eventInfo.add(photo);
		}
		else if(localName.equalsIgnoreCase("photoid"))
			photo.setPhotoId(sb.toString());
		else if(localName.equalsIgnoreCase("image"))
			 photo.setImage(sb.toString());
		else if(localName.equalsIgnoreCase("photoname"))
			 photo.setPhotoname(sb.toString());
		else if(localName.equalsIgnoreCase("video"))
		{
			// Mirrors the photo branch; videoid, videourl and videoname were set directly.
			if(eventid!=null)
			{
				video.setEventId(eventid);
				eventid=null;
			}
			if(createddate!=null)
			{
				video.setCreateddate(createddate);
				createddate=null;
			}
			if(status!=null)
			{
				video.setStatus(status);
				status=null;
			}
			if(logo!=null)
			{
				video.setLogo(logo);
				logo=null;
			}
			eventInfo.add(video);
		}
		else if(localName.equalsIgnoreCase("videoid"))
			  video.setVideoId(sb.toString());
		else if(localName.equalsIgnoreCase("videourl"))
			 video.setVideourl(sb.toString());
		else if(localName.equalsIgnoreCase("videoname"))
			 video.setVideoname(sb.toString());
		else if(localName.equalsIgnoreCase("partner"))
		{
			// Same address and contact set as the exhibitor branch, without room.
			if(locationId!=null)
			{
				partner.setLocationid(locationId);
				locationId=null;
			}
			if(name!=null)
			{
				partner.setName(name);
				name=null;
			}
			if(address1!=null)
			{
				partner.setAddress1(address1);
				address1=null;
			}
			if(address2!=null)
			{
				partner.setAddress2(address2);
				address2=null;
			}
			if(city!=null)
			{
				partner.setCity(city);
				city=null;
			}
			if(state!=null)
			{
				partner.setState(state);
				state=null;
			}
			if(zipcode!=null)
			{
				partner.setZipcode(zipcode);
				zipcode=null;
			}
			if(phone!=null)
			{
				partner.setPhone(phone);
				phone=null;
			}
			if(website!=null)
			{
				partner.setWebsite(website);
				website=null;
			}
			if(createddate!=null)
			{
				partner.setCreateddate(createddate);
				createddate=null;
			}
			if(createdby!=null)
			{
				partner.setCreatedby(createdby);
				createdby=null;
			}
			if(logo!=null)
			{
				partner.setLogo(logo);
				logo=null;
			}
			eventInfo.add(partner);
		}
		else if(localName.equalsIgnoreCase("partnerid"))
			  partner.setPartnerid(sb.toString());
		else if(localName.equalsIgnoreCase("exhibitor"))
		{
			// exhibitorid and location_address were set directly; the rest is flushed here.
			if(locationId!=null)
			{
				exhibitor.setLocationid(locationId);
				locationId=null;
			}
			if(name!=null)
			{
				exhibitor.setName(name);
				name=null;
			}
			if(address1!=null)
			{
				exhibitor.setAddress1(address1);
				address1=null;
			}
			if(address2!=null)
			{
				exhibitor.setAddress2(address2);
				address2=null;
			}
			if(city!=null)
			{
				exhibitor.setCity(city);
				city=null;
			}
			if(state!=null)
			{
				exhibitor.setState(state);
				state=null;
			}
			if(zipcode!=null)
			{
				exhibitor.setZipcode(zipcode);
				zipcode=null;
			}
			if(phone!=null)
			{
				exhibitor.setPhone(phone);
				phone=null;
			}
			if(website!=null)
			{
				exhibitor.setWebsite(website);
				website=null;
			}
			if(createddate!=null)
			{
				exhibitor.setCreateddate(createddate);
				createddate=null;
			}
			if(createdby!=null)
			{
				exhibitor.setCreatedby(createdby);
				createdby=null;
			}
			if(logo!=null)
			{
				exhibitor.setLogo(logo);
				logo=null;
			}
			
			// room is shared with agenda items, so an exhibitor gets it only if no item closed
			// after the room tag was read.
			if(room!=null)
			{
				exhibitor.setRoom(room);
				room=null;
			}

			eventInfo.add(exhibitor);
		}
		else if(localName.equalsIgnoreCase("exhibitorid"))
			  exhibitor.setExhibitorid(sb.toString());
		else if(localName.equalsIgnoreCase("location_address"))
			 exhibitor.setLocation_address(sb.toString());
		else if(localName.equalsIgnoreCase("aboutus"))
			// indicate inabuotus is false because the subsequent parsed value will be belongs to event object 
			inaboutus=false;
		else if(localName.equalsIgnoreCase("details"))
			{
			// if inaboutus is true then parsing content for about us list
			if(inaboutus)
	             {
				 // An About takes only description, so the first flushing container to close after
				 // the about-us description was read takes it.
				 if(description!=null)
					{
						about.setDescription(description);
						description=null;
					}

			eventInfo.add(about);
			}
	// if incontact is true then parsing content for contact us list
			if(incontact)
	             {
				 // A Contact takes address and phone here, while email was set on it directly when
				 // its tag closed.
				 if(address!=null)
					{
						contact.setAddress(address);
						address=null;
					}
				 if(phone!=null)
					{
						contact.setPhone(phone);
						phone=null;
					}

			eventInfo.add(contact);
			}
			}
		else if(localName.equalsIgnoreCase("contactus"))
			// indicate incontact is false because the subsequent parsed value will be belongs to event object 
			incontact=false;
		else if(localName.equalsIgnoreCase("email"))
		{
			// if incontact is true then parsing content for contact us list
		    if(incontact)
				 {		
	          // Outside contactus the email text is dropped; there is no pending field for it.
	          contact.setEmail(sb.toString());
				 }
		}
		else if(localName.equalsIgnoreCase("funfact"))
		{
			// Only description and status are taken from pending fields.
			if(description!=null)
			{
				funFact.setDescription(description);
				description=null;
			}

				 if(status!=null)
					{
						funFact.setStatus(status);
						status=null;
					}

			// After this branch, only ticketurl remains in the chain; it writes straight to the
			// current AgendaItem, so it must follow an item tag.
			eventInfo.add(funFact);
			
		}
		else if(localName.equalsIgnoreCase("funfatsid"))
			 funFact.setFunfatsid(sb.toString());
		else if(localName.equalsIgnoreCase("picture"))
			 funFact.setPicture(sb.toString());
		else if(localName.equalsIgnoreCase("pictureurl"))
			 funFact.setPictureurl(sb.toString());
		else if(localName.equalsIgnoreCase("ticketurl"))
			 agendaItem.setTicketurl(sb.toString());
	}

	/**
	 * Performs no final flush; any values still pending when the document ends are discarded with
	 * the handler.
	 */
	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		// SAX may split one text node across several characters calls, so each chunk is appended
		// to sb rather than assigned.
		super.characters(ch, start, length);
		if(capturing)
		  sb.append(ch,start,length);
	}
	
	/**
	 * Returns the last EventDetail built, or null if no event tag was seen. It is meant to be
	 * called after parsing returns.
	 */
	public EventDetail getResult()
	{
		return eventInfo;
	}

}
